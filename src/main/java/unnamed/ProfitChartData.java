/*
 * Holds the input for a chart: the type and totalrows ints, two min/max pairs, untyped rows, and a
 * DateRangeInfo of per-period values under profits. Nothing here checks that totalrows matches
 * rows.size() or that each min is at or below its max.
 */
package unnamed;

import java.util.List;

public final class ProfitChartData {

	private int type;
	private int totalrows;
	private double max1;
	private double min1;
	private double max2;
	private double min2;
	/**
	 * Each row is an Object array, so the number and type of its elements are not fixed here; a
	 * reader must cast each element to the type it expects.
	 */
	private List<Object[]> rows;
	private DateRangeInfo profits;
	
	public final DateRangeInfo getProfits() {
		return profits;
	}
	public final void setProfits(DateRangeInfo profits) {
		this.profits = profits;
	}
	public final int getType() {
		return type;
	}
	public final void setType(int type) {
		this.type = type;
	}
	public final int getTotalrows() {
		return totalrows;
	}
	public final void setTotalrows(int totalrows) {
		this.totalrows = totalrows;
	}
	public final double getMax1() {
		return max1;
	}
	public final void setMax1(double max1) {
		this.max1 = max1;
	}
	public final double getMin1() {
		return min1;
	}
	public final void setMin1(double min1) {
		this.min1 = min1;
	}
	public final double getMax2() {
		return max2;
	}
	public final void setMax2(double max2) {
		this.max2 = max2;
	}
	public final double getMin2() {
		return min2;
	}
	public final void setMin2(double min2) {
		this.min2 = min2;
	}
	public final List<Object[]> getRows() {
		return rows;
	}
	public final void setRows(List<Object[]> rows) {
		this.rows = rows;
	}
}
