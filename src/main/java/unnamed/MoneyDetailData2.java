/*
 * Nests one MoneyFundDetail under MoneyDetailResponse2's data; it is null until set.
 */
package unnamed;

public final class MoneyDetailData2 {

	private MoneyFundDetail moneyDetail;

	public final MoneyFundDetail getMoneyDetail() {
		return moneyDetail;
	}

	public final void setMoneyDetail(MoneyFundDetail moneyDetail) {
		this.moneyDetail = moneyDetail;
	}
}
