/*
 * Forwards a deposit plan task's results to the add-deposit-plan screen by posting them to that
 * screen's handler: loaded fund data as message what 0 and the pre-add date data as what 1.
 */
package unnamed;

import com.zenvivik.ylb.activity.AddDepositPlanActivity;
import com.zenvivik.ylb.activity.BaseActivity;

public final class AddDepositPlanCallback extends DepositPlanTask {

    public AddDepositPlanCallback(AddDepositPlanActivity activity, BaseActivity baseactivity) {
        super(baseactivity);
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(XjbFundData result) {
        AddDepositPlanActivity.getHandler(activity).obtainMessage(0, result).sendToTarget();

    }

    @Override
    public void onPreAdd(DateData data) {
        AddDepositPlanActivity.getHandler(activity).obtainMessage(1, data).sendToTarget();
    }

    final AddDepositPlanActivity activity;
}
