/*
 * Adds a FundListData payload to BaseResponse; data is null until setData runs.
 */
package unnamed;

public class FundListResponse extends BaseResponse {
	private FundListData data;

	public FundListData getData() {
		return this.data;
	}

	public void setData(FundListData data) {
		this.data = data;
	}
}
