/*
 * Runs the step chosen by an action code after the left bottom button's user info request: 222
 * leads to bank card binding or real-name completion, 333 opens the balance-product selection
 * screen in deposit mode, and 444 opens phone verification with phone code type 2.
 */
package unnamed;

import android.content.Intent;

import com.zenvivik.ylb.activity.BoundCardOfBankActivity;
import com.zenvivik.ylb.activity.PhoneVerifyActivity;
import com.zenvivik.ylb.activity.PropertyYingLiBaoActivity;
import com.zenvivik.ylb.activity.UpdateUserInfoActivity;
import com.zenvivik.ylb.activity.YinglibaoSelectActivity;

import java.util.ArrayList;

public final class YinglibaoSelectLowHandler implements ActionCallback {

    public YinglibaoSelectLowHandler(PropertyYingLiBaoActivity activity) {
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
                // Deposit mode; the high handler builds the same intent with the withdrawal type.
                Intent intent = new Intent(activity, YinglibaoSelectActivity.class);
                intent.putExtra("yinglibao_select_type", YinglibaoSelectActivity.PARAM_TYPE_DEPOSIT_FUND);
                // The fund list is attached only when the loader already has a result; otherwise
                // the selection screen starts with just the type.
                if (PropertyYingLiBaoActivity.getDataLoader(this.activity).result != null) {
                    // The raw ArrayList cast throws ClassCastException unless getXjbinfo returns
                    // an ArrayList at runtime.
                    intent
                            .putParcelableArrayListExtra(
                                    "yinglibao_select_funds",
                                    (ArrayList) PropertyYingLiBaoActivity
                                            .getDataLoader(this.activity).result.getXjbinfo());
                }
                activity.startActivity(intent);
                break;
            case 444:
                Intent i = new Intent(activity, PhoneVerifyActivity.class);
                i.putExtra("BUNDLE_PARAM_PHONECODETYPE", 2);
                activity.startActivity(i);
                break;
            // Other codes are ignored.
            default:
                break;
        }
    }

    final PropertyYingLiBaoActivity activity;
}
