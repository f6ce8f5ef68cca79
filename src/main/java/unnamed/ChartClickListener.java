/*
 * Callback that receives the chart view and an int position when a point is clicked.
 */
package unnamed;

import com.zenvivik.ylb.widget.ChartView;

public interface ChartClickListener {
	void onPointClicked(ChartView view, int position);
}
