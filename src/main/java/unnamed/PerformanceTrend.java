/*
 * Holds one chart's rows together with max and min, which are stored as given and never recomputed
 * from the rows.
 */
package unnamed;

import java.util.List;

/**
 * Data of one performance chart: rows of [date "yyyyMMdd", value] with the value range.
 */
public final class PerformanceTrend {

	private double max;
	private double min;
	/**
	 * The rows are untyped arrays, so readers must cast each element, and the setter keeps the
	 * caller's list rather than a copy.
	 */
	private List<Object[]> rows;

	public final double getMax() {
		return max;
	}
	public final void setMax(double max) {
		this.max = max;
	}
	public final double getMin() {
		return min;
	}
	public final void setMin(double min) {
		this.min = min;
	}
	public final List<Object[]> getRows() {
		return rows;
	}
	public final void setRows(List<Object[]> rows) {
		this.rows = rows;
	}
}
