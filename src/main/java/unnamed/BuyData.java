/*
 * Carries a purchase preview: a knowmore flag, the FundShareInfo being bought and the list of
 * payment methods, each stored and returned as given with no checks.
 */
package unnamed;

import java.util.List;

public final class BuyData {
	private int knowmore;

	public final int getKnowmore() {
		return knowmore;
	}

	public final void setKnowmore(int knowmore) {
		this.knowmore = knowmore;
	}

	private FundShareInfo fundPreBuyItem;

	public final FundShareInfo getFundPreBuyItem() {
		return fundPreBuyItem;
	}

	public final void setFundPreBuyItem(FundShareInfo fundPreBuyItem) {
		this.fundPreBuyItem = fundPreBuyItem;
	}

	private List<BuyOrderInfo> paymethods;

	public final List<BuyOrderInfo> getPaymethods() {
		return paymethods;
	}

	public final void setPaymethods(List<BuyOrderInfo> paymethods) {
		this.paymethods = paymethods;
	}

}
