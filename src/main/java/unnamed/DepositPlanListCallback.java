/*
 * Bridges DepositPlanRequest to DepositPlanActivity: a loaded DepositPlanData is posted as message
 * 0 to the activity's handler, which binds it.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.DepositPlanActivity;

public final class DepositPlanListCallback extends DepositPlanRequest {
    final DepositPlanActivity activity;

    public DepositPlanListCallback(DepositPlanActivity depositPlanActivity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = depositPlanActivity;
    }

    /**
     * Left empty, so completion alone triggers no UI change.
     */
    @Override
    public void onLoaded() {
    }

    @Override
    public void onResult(DepositPlanData depositPlanData) {
        DepositPlanActivity.getHandler(this.activity).obtainMessage(0, depositPlanData).sendToTarget();
    }
}
