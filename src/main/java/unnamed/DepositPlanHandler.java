/*
 * Applies plan-list results on the handler's thread. Message 0 binds a DepositPlanData to the
 * activity, and message 1 sets a plan's icon bitmap at the index carried in arg1. Messages with a
 * null obj, and unknown codes, are dropped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.DepositPlanActivity;

public final class DepositPlanHandler extends Handler {
    final DepositPlanActivity activity;

    public DepositPlanHandler(DepositPlanActivity depositPlanActivity) {
        this.activity = depositPlanActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                if (message.obj != null) {
                    DepositPlanActivity.bindPlans(this.activity, (DepositPlanData) message.obj);
                    return;
                }
                return;
            case 1:
                if (message.obj != null) {
                    // arg1 is passed through unchanged as the position of the plan whose icon is
                    // set.
                    DepositPlanActivity.setPlanIcon(this.activity, (Bitmap) message.obj, message.arg1);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
