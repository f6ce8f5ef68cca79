/*
 * Runs the step chosen by an action code on the product info screen: 222 leads to bank card
 * binding or real-name completion, 333 continues into buying through
 * ProductInfoActivity.onBuyClicked, and 444 opens phone verification with phone code type 2.
 */
package unnamed;

import android.content.Intent;

import com.zenvivik.ylb.activity.BoundCardOfBankActivity;
import com.zenvivik.ylb.activity.PhoneVerifyActivity;
import com.zenvivik.ylb.activity.ProductInfoActivity;
import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

public final class ProductInfoActionListener implements ActionCallback {

    public ProductInfoActionListener(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int actionCode) {
        switch (actionCode) {
            case 222:
                // Without a required ID number the user goes on to bind a bank card, otherwise to complete the real-name info
                if (UserInfo.getInstance().getNeedidnumber() == 0) {
                    Intent i = new Intent(activity, BoundCardOfBankActivity.class);
                    activity.startActivity(i);
                } else {
                    Intent i = new Intent(activity, UpdateUserInfoActivity.class);
                    // Asks the update screen for the real-name form rather than another kind of
                    // user info update.
                    i.putExtra("BUNDLE_PARAM_UPDATE_TYPE", UpdateUserInfoActivity.UPDATE_TYPE_REALNAME);
                    activity.startActivity(i);
                }
                break;
            case 333:
                ProductInfoActivity.onBuyClicked(activity);
                break;
            case 444:
                Intent i = new Intent(activity, PhoneVerifyActivity.class);
                i.putExtra("BUNDLE_PARAM_PHONECODETYPE", 2);
                activity.startActivity(i);
                break;

            // Codes other than 222, 333 and 444 do nothing.
            default:
                break;
        }

    }

    final ProductInfoActivity activity;
}
