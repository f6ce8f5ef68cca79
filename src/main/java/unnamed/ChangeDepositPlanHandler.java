/*
 * Applies a loaded deposit plan to ChangeDepositPlanActivity on the handler's thread. It acts only
 * on message 0 with a non-null DepositPlanData, as posted by ChangeDepositPlanCallback.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.ChangeDepositPlanActivity;

/**
 * <p/>
 * Handler渲染信息
 */

public final class ChangeDepositPlanHandler extends Handler {

    public ChangeDepositPlanHandler(ChangeDepositPlanActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("all")
    public void handleMessage(Message msg) {
        // Any other code, or a null payload, ends at break with no effect.
        switch (msg.what) {
            default:
                break;

            case 0:
                if (msg.obj != null) {
                    ChangeDepositPlanActivity.applyDepositPlan(activity, (DepositPlanData) msg.obj);
                    return;
                }

                break;
        }
    }

    final ChangeDepositPlanActivity activity;
}
