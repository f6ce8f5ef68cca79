/*
 * Passes the fund-history result to the performance screen by posting it as message 0, so
 * PerformanceInfoHandler draws it on the handler's thread.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.PerformanceInfoActivity;

public final class PerformanceInfoCallback extends FundHistoryRequest
{
	final PerformanceInfoActivity activity;

	public PerformanceInfoCallback(PerformanceInfoActivity activity, BaseActivity mActivity)
	{
		super(mActivity);
		this.activity = activity;
	}

	@Override
	public final void onResult(ProfitChartData chartData)
	{
		this.activity.handler.obtainMessage(0, chartData).sendToTarget();
	}
}
