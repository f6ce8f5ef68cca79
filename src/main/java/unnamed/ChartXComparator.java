/*
 * Comparator that orders ChartPoint objects by ascending timestamp and returns 0 for equal times.
 * compare casts both arguments, so any element that is not a ChartPoint throws ClassCastException.
 */
package unnamed;

import com.zenvivik.ylb.widget.ChartView;

import java.util.Comparator;

public final class ChartXComparator implements Comparator {
	final ChartView chartView;

	public ChartXComparator(ChartView view) {
		chartView = view;
	}

	@Override
	public final int compare(Object one, Object two) {
		int ret;
		ChartPoint a = (ChartPoint) one;
		ChartPoint b = (ChartPoint) two;
		if (a.timestamp > b.timestamp) {
			ret = 1;
		} else if (a.timestamp < b.timestamp) {
			ret = -1;
		} else {
			ret = 0;
		}
		return ret;
	}
}
