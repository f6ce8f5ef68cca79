/*
 * Runs the step chosen by an action code on the wealth-management screen after
 * FundItemClickListener has asked for user info: 222 leads to bank card binding or real-name
 * completion, 333 opens buying for the fund code parked earlier, and 444 opens phone verification.
 */
package unnamed;

import android.content.Intent;

import com.zenvivik.ylb.activity.BoundCardOfBankActivity;
import com.zenvivik.ylb.activity.PhoneVerifyActivity;
import com.zenvivik.ylb.activity.PropertyLiCaiActivity;
import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

public final class PropertyLiCaiActionHandler implements ActionCallback {

    public PropertyLiCaiActionHandler(PropertyLiCaiActivity activity) {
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
                    i.putExtra("BUNDLE_PARAM_UPDATE_TYPE", UpdateUserInfoActivity.UPDATE_TYPE_REALNAME);
                    activity.startActivity(i);
                }
                break;
            case 333:
                // The pending code was set by FundItemClickListener on the buy tap, before the
                // user info request; this handler does not clear it.
                PropertyLiCaiActivity.openBuy(activity, PropertyLiCaiActivity.getPendingCode(activity));
                break;
            case 444:
                Intent i = new Intent(activity, PhoneVerifyActivity.class);
                i.putExtra("BUNDLE_PARAM_PHONECODETYPE", 2);
                activity.startActivity(i);
                break;

            // Any other code is ignored.
            default:
                break;
        }

    }

    final PropertyLiCaiActivity activity;
}
