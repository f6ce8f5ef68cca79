/*
 * Holds one account's asset summary as plain fields filled through setters and read through
 * getters. The amount fields (totalasset, xjbtotal, moneytotal, fundtotal, liveassert_total) are
 * Strings kept as received, while the profit fields are doubles. Nothing is computed or checked
 * here; for example, totalasset is not derived from the other amounts. An unset amount reads as
 * null and an unset profit reads as 0.0.
 */
package unnamed;

public final class AssetSummary {

	// 总资产
	private String totalasset;
	// 现金宝总资产
	private String xjbtotal;
	// 活钱宝资产
	private String moneytotal;
	// 基金总资产
	private String fundtotal;
	/**
	 * Like the other amounts, liveassert_total is text, so a caller must parse it before any
	 * arithmetic or comparison.
	 */
	private String liveassert_total;
	// 总收益
	private double totalassetprofit;
	// 现金宝总收益
	private double xjbtotalprofit;
	// 活钱宝总收益
	private double moneytotalprofit;
	// 基金总收益
	private double fundtotalprofit;
	/**
	 * Paired with liveassert_total. As a primitive double, it cannot tell a value that was never
	 * set from a real zero, because both read as 0.0.
	 */
	private double livehistoryincome;
	

	public final String getTotalasset() {
		return totalasset;
	}

	public final void setTotalasset(String totalasset) {
		this.totalasset = totalasset;
	}

	public final String getXjbtotal() {
		return xjbtotal;
	}

	public final void setXjbtotal(String xjbtotal) {
		this.xjbtotal = xjbtotal;
	}

	public final String getMoneytotal() {
		return moneytotal;
	}

	public final void setMoneytotal(String moneytotal) {
		this.moneytotal = moneytotal;
	}

	public final String getFundtotal() {
		return fundtotal;
	}

	public final void setFundtotal(String fundtotal) {
		this.fundtotal = fundtotal;
	}

	public final String getLiveassert_total() {
		return liveassert_total;
	}

	public final void setLiveassert_total(String liveassert_total) {
		this.liveassert_total = liveassert_total;
	}

	public final double getTotalassetprofit() {
		return totalassetprofit;
	}

	public final void setTotalassetprofit(double totalassetprofit) {
		this.totalassetprofit = totalassetprofit;
	}

	public final double getXjbtotalprofit() {
		return xjbtotalprofit;
	}

	public final void setXjbtotalprofit(double xjbtotalprofit) {
		this.xjbtotalprofit = xjbtotalprofit;
	}

	public final double getMoneytotalprofit() {
		return moneytotalprofit;
	}

	public final void setMoneytotalprofit(double moneytotalprofit) {
		this.moneytotalprofit = moneytotalprofit;
	}

	public final double getFundtotalprofit() {
		return fundtotalprofit;
	}

	public final void setFundtotalprofit(double fundtotalprofit) {
		this.fundtotalprofit = fundtotalprofit;
	}

	public final double getLivehistoryincome() {
		return livehistoryincome;
	}

	public final void setLivehistoryincome(double livehistoryincome) {
		this.livehistoryincome = livehistoryincome;
	}

}
