/*
 * Wraps one MoneyFundDetail, which stays null until setMoneyDetail is called.
 */
package unnamed;

public final class MoneyDetailData {
	private MoneyFundDetail moneyDetail;

	public final MoneyFundDetail getMoneyDetail() {
		return moneyDetail;
	}

	public final void setMoneyDetail(MoneyFundDetail moneyDetail) {
		this.moneyDetail = moneyDetail;
	}

}
