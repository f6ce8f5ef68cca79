/*
 * Holds sell preview data: a knowmore flag, the FundDetail to sell and the sell methods. Its shape
 * matches MoneySellData one for one.
 */
package unnamed;

import java.util.List;

public final class SellData {
	private int knowmore;

	public final int getKnowmore() {
		return knowmore;
	}

	public final void setKnowmore(int knowmore) {
		this.knowmore = knowmore;
	}

	private FundDetail fundPreSellItem;

	public final FundDetail getFundPreSellItem() {
		return fundPreSellItem;
	}

	public final void setFundPreSellItem(FundDetail fundPreSellItem) {
		this.fundPreSellItem = fundPreSellItem;
	}

	private List<BuyOrderInfo> sellmethods;

	public final List<BuyOrderInfo> getSellmethods() {
		return sellmethods;
	}

	public final void setSellmethods(List<BuyOrderInfo> sellmethods) {
		this.sellmethods = sellmethods;
	}

}
