/*
 * BaseResponse whose data is a MoneyDetailData2, so the fund detail sits at
 * getData().getMoneyDetail().
 */
package unnamed;

public final class MoneyDetailResponse2 extends BaseResponse {

	private MoneyDetailData2 data;

	public final MoneyDetailData2 getData() {
		return data;
	}

	public final void setData(MoneyDetailData2 data) {
		this.data = data;
	}
}
