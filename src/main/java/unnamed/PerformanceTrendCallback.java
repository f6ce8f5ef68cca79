/*
 * Relays trend results to the performance screen's handler. A loaded trend becomes message 3, with
 * the request id in arg1 and the trend as the payload. A removed request becomes message 4, whose
 * arg1 decides which progress view the handler hides.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.PerformanceInfoActivity;

public final class PerformanceTrendCallback extends FundHistoryPresenter
{
	final PerformanceInfoActivity activity;

	public PerformanceTrendCallback(PerformanceInfoActivity activity, BaseActivity mActivity)
	{
		super(mActivity);
		this.activity = activity;
	}

	@Override
	public final void onItemLoaded(PerformanceTrend trend, int requestId)
	{
		this.activity.handler.obtainMessage(3, requestId, -1, trend).sendToTarget();
	}

	@Override
	public final void onItemRemoved(int requestId)
	{
		this.activity.handler.obtainMessage(4, requestId, -1).sendToTarget();
	}
}
