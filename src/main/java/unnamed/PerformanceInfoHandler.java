/*
 * Carries out all UI updates for the performance screen. Chart data, tapped points, loaded trends
 * and cancelled loads each arrive as a message code from the callbacks and listeners. Codes 0 and
 * 3 skip a null payload. Codes 1 and 2 read the point index from arg1, and code 3 reads the trend
 * request id from arg1.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.PerformanceInfoActivity;

public final class PerformanceInfoHandler extends Handler
{
	final PerformanceInfoActivity activity;

	public PerformanceInfoHandler(PerformanceInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 0:
			if (msg.obj != null)
				PerformanceInfoActivity.showPerformance(this.activity, (ProfitChartData) msg.obj);
			break;
		case 1:
			PerformanceInfoActivity.showProfitFor(this.activity, msg.arg1);
			break;
		case 2:
			PerformanceInfoActivity.showReturnFor(this.activity, msg.arg1);
			break;
		case 3:
			if (msg.obj != null)
				PerformanceInfoActivity.showChartData(this.activity, msg.arg1, (PerformanceTrend) msg.obj);
			break;
		case 4:
			// Only an arg1 of 1 hides the first progress view; every other value hides the second.
			if (msg.arg1 == 1)
				this.activity.progressView1.hide();
			else
				this.activity.progressView2.hide();
			break;
		}
	}
}
