/*
 * Response carrying a FundBaseInfo, which stays null until setData is called.
 */
package unnamed;

public class FundDetailResponse extends BaseResponse {

	private FundBaseInfo data;

	public FundBaseInfo getData() {
		return data;
	}

	public void setData(FundBaseInfo data) {
		this.data = data;
	}

}
