/*
 * Holds two profit totals and a trade tip as Strings, plus profitList, a list of untyped Object
 * arrays.
 */
package unnamed;

import java.util.List;

public final class ProfitData {
	private String xjbtotalprofit;
	private String totalprofit;
	private String tradetip;
	/**
	 * Neither the element layout nor the length of each Object[] is fixed here, so readers must
	 * cast the entries themselves; the list is null until setProfitList runs.
	 */
	private List<Object[]> profitList;
	public final String getXjbtotalprofit() {
		return this.xjbtotalprofit;
	}
	public final void setXjbtotalprofit(String xjbtotalprofit) {
		this.xjbtotalprofit = xjbtotalprofit;
	}
	public final String getTotalprofit() {
		return this.totalprofit;
	}
	public final void setTotalprofit(String totalprofit) {
		this.totalprofit = totalprofit;
	}
	public final String getTradetip() {
		return this.tradetip;
	}
	public final void setTradetip(String tradetip) {
		this.tradetip = tradetip;
	}
	public final List<Object[]> getProfitList() {
		return this.profitList;
	}
	public final void setProfitList(List<Object[]> profitList) {
		this.profitList = profitList;
	}
}
