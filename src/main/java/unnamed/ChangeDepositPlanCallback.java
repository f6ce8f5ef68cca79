/*
 * Relays the deposit-plan request to ChangeDepositPlanActivity. onLoaded shows the loading dialog
 * for the activity's deposit request. onResult posts the plan as message 0 for
 * ChangeDepositPlanHandler to apply.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.ChangeDepositPlanActivity;

/**
 * <p/>
 * 存钱计划显示结果
 */

public final class ChangeDepositPlanCallback extends DepositPlanRequest {

    public ChangeDepositPlanCallback(ChangeDepositPlanActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        changeDepositPlanActivity = activity;
    }

    @SuppressWarnings("all")
    public void onLoaded() {
        // The dialog is keyed by the request field held inside the deposit request object.
        changeDepositPlanActivity.showLoadingDialog(ChangeDepositPlanActivity.getDepositRequest(changeDepositPlanActivity).request);
    }

    @SuppressWarnings("all")
    public void onResult(DepositPlanData plan) {
        ChangeDepositPlanActivity.getHandler(changeDepositPlanActivity).obtainMessage(0, plan).sendToTarget();
    }

    final ChangeDepositPlanActivity changeDepositPlanActivity;
}
