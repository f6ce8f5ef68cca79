/*
 * Response carrying MoneyDetailData, which stays null until setData assigns it.
 */
package unnamed;

public class MoneyDetailResponse extends BaseResponse {
	private MoneyDetailData data;

	public MoneyDetailData getData() {
		return data;
	}

	public void setData(MoneyDetailData data) {
		this.data = data;
	}

}
