/*
 * Sends a tapped chart point to the performance screen's handler. The first chart posts code 1 and
 * the second posts code 2, each with the point index in arg1, and the handler shows that point's
 * profit or return.
 */
package unnamed;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.PerformanceInfoActivity;
import com.zenvivik.ylb.widget.ChartView;

public final class PerformanceChartClickListener implements ChartClickListener
{
	final PerformanceInfoActivity activity;

	public PerformanceChartClickListener(PerformanceInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onPointClicked(ChartView chart, int index)
	{
		int id = chart.getId();
		// The arg2 value of -1 is never read by PerformanceInfoHandler.
		if (id == R.id.perfomance_info_chart_view1)
			this.activity.handler.obtainMessage(1, index, -1).sendToTarget();
		else if (id == R.id.perfomance_info_chart_view2)
			this.activity.handler.obtainMessage(2, index, -1).sendToTarget();
	}
}
