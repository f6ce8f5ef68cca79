/*
 * BaseResponse whose data is a MoneyFundList; data is null until setData is called.
 */
package unnamed;

public class MoneyFundListResponse extends BaseResponse {

	private MoneyFundList data;

	public MoneyFundList getData() {
		return data;
	}

	public void setData(MoneyFundList data) {
		this.data = data;
	}

}
