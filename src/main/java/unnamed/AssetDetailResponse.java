package unnamed;

/**
 * Response wrapper for FundDetail3; data stays null until set.
 */
public class AssetDetailResponse extends BaseResponse {
	
	private FundDetail3 data;

	public FundDetail3 getData() {
		return data;
	}

	public void setData(FundDetail3 data) {
		this.data = data;
	}

}
