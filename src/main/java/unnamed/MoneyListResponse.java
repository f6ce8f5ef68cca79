/*
 * Carries a MoneyListData as its data, which reads null until set.
 */
package unnamed;

public class MoneyListResponse extends BaseResponse {
	
	private MoneyListData data;

	public MoneyListData getData() {
		return data;
	}

	public void setData(MoneyListData data) {
		this.data = data;
	}

}
