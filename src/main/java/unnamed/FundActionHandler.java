package unnamed;

import android.content.Intent;

import com.zenvivik.ylb.activity.BoundCardOfBankActivity;
import com.zenvivik.ylb.activity.BuyActivity;
import com.zenvivik.ylb.activity.DepositActivity;
import com.zenvivik.ylb.activity.PhoneVerifyActivity;
import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

/**
 * Opens the screen that matches an action id for the fund in fundInfo. The fund code is taken from
 * hint and the fund name from text.
 */
public final class FundActionHandler implements ActionCallback {
    final ActivityAction fundInfo;

    public FundActionHandler(ActivityAction fi) {
        fundInfo = fi;
    }

    @Override
    public final void onAction(int id) {
        // Every action is ignored unless both text and hint are non-blank and mode is above zero.
        // A mode of zero or less does nothing.
        if (!StringUtils.isBlank(fundInfo.text) && !StringUtils.isBlank(fundInfo.hint) && fundInfo.mode > 0) {
            switch (id) {
                case 222: //绑卡
                    // A value of 0 goes straight to card binding. Any other value opens
                    // UpdateUserInfoActivity with update type 5 instead.
                    if (UserInfo.getInstance().getNeedidnumber() == 0) {
                        Intent intent = new Intent(fundInfo.activity, BoundCardOfBankActivity.class);
                        fundInfo.activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(fundInfo.activity, UpdateUserInfoActivity.class);
                        intent.putExtra("BUNDLE_PARAM_UPDATE_TYPE", 5);
                        fundInfo.activity.startActivity(intent);
                    }
                    break;

                case 444:
                    Intent verifyIntent = new Intent(fundInfo.activity, PhoneVerifyActivity.class);
                    verifyIntent.putExtra("BUNDLE_PARAM_PHONECODETYPE", 2);
                    fundInfo.activity.startActivity(verifyIntent);
                    break;

                case 333: //基金购买&定投
                    // Mode 1 becomes buy_type 2 and mode 3 becomes buy_type 1. Any other positive
                    // mode, such as 2, sends 0.
                    int type = 0;
                    switch (fundInfo.mode) {
                        case 1:
                            type = 2;
                            break;

                        case 3:
                            type = 1;
                            break;
                    }
                    // requestCode 1 opens DepositActivity instead. That screen gets the fund name
                    // but not buy_type.
                    if (fundInfo.requestCode == 1) {
                        Intent depositIntent = new Intent(fundInfo.activity, DepositActivity.class);
                        depositIntent.putExtra("fundcode", fundInfo.hint);
                        depositIntent.putExtra("fundname", fundInfo.text);
                        fundInfo.activity.startActivity(depositIntent);
                    } else {
                        Intent buyIntent = new Intent(fundInfo.activity, BuyActivity.class);
                        buyIntent.putExtra("fundcode", fundInfo.hint);
                        buyIntent.putExtra("buy_type", type);
                        // 往BuyActivity传值
                        fundInfo.activity.startActivity(buyIntent);
                    }
                    break;
            }
        }
    }
}
