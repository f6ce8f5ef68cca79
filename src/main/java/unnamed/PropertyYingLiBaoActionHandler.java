/*
 * Runs the step chosen by an action code after a tap on the deposit plan link: 222 leads to bank
 * card binding or real-name completion, 333 opens the deposit plan screen, and 444 opens phone
 * verification with phone code type 2.
 */
package unnamed;

import android.content.Intent;

import com.zenvivik.ylb.activity.BoundCardOfBankActivity;
import com.zenvivik.ylb.activity.DepositPlanActivity;
import com.zenvivik.ylb.activity.PhoneVerifyActivity;
import com.zenvivik.ylb.activity.PropertyYingLiBaoActivity;
import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

public final class PropertyYingLiBaoActionHandler implements ActionCallback {

    public PropertyYingLiBaoActionHandler(PropertyYingLiBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int actionCode) {
        // There is no default branch, so any other code does nothing, as in the sibling handlers.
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
                // The deposit plan screen opens with no extras.
                activity.startActivity(new Intent(activity, DepositPlanActivity.class));
                break;
            case 444:
                Intent i = new Intent(activity, PhoneVerifyActivity.class);
                i.putExtra("BUNDLE_PARAM_PHONECODETYPE", 2);
                activity.startActivity(i);
                break;
        }

    }

    final PropertyYingLiBaoActivity activity;
}
