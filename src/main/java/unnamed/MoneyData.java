/*
 * Mirrors FundListData for MoneyItem rows: a list, a moneyAsset string, a moneyProfit double and a
 * trading count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MoneyData {
	private List<MoneyItem> moneyList;
	private String moneyAsset;
	private double moneyProfit;
	private int tradingcount;

	/**
	 * moneyList starts as an empty ArrayList, so getMoneyList is non-null on a fresh instance; a
	 * later setMoneyList(null) undoes that.
	 */
	public MoneyData() {
		moneyList = new ArrayList<MoneyItem>();
	}

	public final List<MoneyItem> getMoneyList() {
		return this.moneyList;
	}

	public final void setMoneyList(List<MoneyItem> moneyList) {
		this.moneyList = moneyList;
	}

	public final String getMoneyAsset() {
		return this.moneyAsset;
	}

	public final void setMoneyAsset(String moneyAsset) {
		this.moneyAsset = moneyAsset;
	}

	public final double getMoneyProfit() {
		return this.moneyProfit;
	}

	public final void setMoneyProfit(double moneyProfit) {
		this.moneyProfit = moneyProfit;
	}

	public final int getTradingcount() {
		return this.tradingcount;
	}

	public final void setTradingcount(int tradingcount) {
		this.tradingcount = tradingcount;
	}
}
