/*
 * Holds subscription page data: a knowmore flag, the FundShareInfo to buy and the payment methods
 * list. It has the same shape as BuyData, but the item is named moneyPreBuyItem.
 */
package unnamed;

import java.util.List;

public final class MoneyBuyData {
	private int knowmore;// 是否提示
	private FundShareInfo moneyPreBuyItem;
	private List<BuyOrderInfo> paymethods;

	public final int getKnowmore() {
		return knowmore;
	}

	public final void setKnowmore(int knowmore) {
		this.knowmore = knowmore;
	}

	public final FundShareInfo getMoneyPreBuyItem() {
		return moneyPreBuyItem;
	}

	public final void setMoneyPreBuyItem(FundShareInfo moneyPreBuyItem) {
		this.moneyPreBuyItem = moneyPreBuyItem;
	}

	public final List<BuyOrderInfo> getPaymethods() {
		return paymethods;
	}

	public final void setPaymethods(List<BuyOrderInfo> paymethods) {
		this.paymethods = paymethods;
	}

}
