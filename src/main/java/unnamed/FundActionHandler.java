package unnamed;

import android.content.Intent;

import com.zenvivik.ylb.activity.BoundCardOfBankActivity;
import com.zenvivik.ylb.activity.BuyActivity;
import com.zenvivik.ylb.activity.DepositActivity;
import com.zenvivik.ylb.activity.PhoneVerifyActivity;
import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

/**
 * Opens the screen that matches an action id for the fund in fundInfo. The fund code is taken from
 * fundCode and the fund name from fundName.
 */
public final class FundActionHandler implements ActionCallback {
    final ActivityAction fundInfo;

    public FundActionHandler(ActivityAction fi) {
        fundInfo = fi;
    }

    @Override
    public final void onAction(int id) {
        // Every action is ignored unless both fundName and fundCode are non-blank and productType is above zero.
        // A productType of zero or less does nothing.
        if (!StringUtils.isBlank(fundInfo.fundName) && !StringUtils.isBlank(fundInfo.fundCode) && fundInfo.productType > 0) {
            switch (id) {
                case 222: //绑卡
                    // A value of 0 goes straight to card binding. Any other value opens
                    // UpdateUserInfoActivity with UPDATE_TYPE_REALNAME instead.
                    if (UserInfo.getInstance().getNeedidnumber() == 0) {
                        Intent intent = new Intent(fundInfo.activity, BoundCardOfBankActivity.class);
                        fundInfo.activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(fundInfo.activity, UpdateUserInfoActivity.class);
                        intent.putExtra("BUNDLE_PARAM_UPDATE_TYPE", UpdateUserInfoActivity.UPDATE_TYPE_REALNAME);
                        fundInfo.activity.startActivity(intent);
                    }
                    break;

                case 444:
                    Intent verifyIntent = new Intent(fundInfo.activity, PhoneVerifyActivity.class);
                    verifyIntent.putExtra("BUNDLE_PARAM_PHONECODETYPE", 2);
                    fundInfo.activity.startActivity(verifyIntent);
                    break;

                case 333: //基金购买&定投
                    // productType 1 becomes buy_type 2 and productType 3 becomes buy_type 1. Any other positive
                    // productType, such as 2, sends 0.
                    int type = 0;
                    switch (fundInfo.productType) {
                        case 1:
                            type = 2;
                            break;

                        case 3:
                            type = 1;
                            break;
                    }
                    // baseFund 1 opens DepositActivity instead. That screen gets the fund name
                    // but not buy_type.
                    if (fundInfo.baseFund == 1) {
                        Intent depositIntent = new Intent(fundInfo.activity, DepositActivity.class);
                        depositIntent.putExtra("fundcode", fundInfo.fundCode);
                        depositIntent.putExtra("fundname", fundInfo.fundName);
                        fundInfo.activity.startActivity(depositIntent);
                    } else {
                        Intent buyIntent = new Intent(fundInfo.activity, BuyActivity.class);
                        buyIntent.putExtra("fundcode", fundInfo.fundCode);
                        buyIntent.putExtra("buy_type", type);
                        // 往BuyActivity传值
                        fundInfo.activity.startActivity(buyIntent);
                    }
                    break;
            }
        }
    }
}
