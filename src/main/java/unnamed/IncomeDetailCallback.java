/*
 * Receives the loaded ProfitData from the plan-detail presenter and posts it as message 0 to the
 * income-detail screen's handler, so IncomeDetailHandler shows it on that handler's thread.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.IncomeDetailActivity;

public final class IncomeDetailCallback extends PlanDetailPresenter
{
	final IncomeDetailActivity activity;

	public IncomeDetailCallback(IncomeDetailActivity activity, BaseActivity mActivity)
	{
		super(mActivity);
		this.activity = activity;
	}

	@Override
	public final void onPlanLoaded(ProfitData planItem)
	{
		IncomeDetailActivity.getHandler(this.activity).obtainMessage(0, planItem).sendToTarget();
	}
}
