/*
 * Groups a list of FundItem rows with a fundAsset string, a fundProfit double and a trading count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FundListData {
	private List<FundItem> fundList;
	private String fundAsset;
	private double fundProfit;
	private int tradingcount;
	/**
	 * fundList starts as an empty ArrayList, so getFundList returns a non-null list on a fresh
	 * instance unless setFundList is later called with null.
	 */
	public FundListData() {
		this.fundList = new ArrayList<FundItem>();
	}

	public final List<FundItem> getFundList() {
		return this.fundList;
	}

	public final void setFundList(List<FundItem> fundList) {
		this.fundList = fundList;
	}
	public final String getFundAsset() {
		return this.fundAsset;
	}
	public final void setFundAsset(String fundAsset) {
		this.fundAsset = fundAsset;
	}
	public final double getFundProfit() {
		return this.fundProfit;
	}
	public final void setFundProfit(double fundProfit) {
		this.fundProfit = fundProfit;
	}
	public final int getTradingcount() {
		return this.tradingcount;
	}
	public final void setTradingcount(int tradingcount) {
		this.tradingcount = tradingcount;
	}
}
