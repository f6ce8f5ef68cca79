package unnamed;

/**
 * Response wrapper for HoldingFundDetail; data stays null until set.
 */
public class AssetDetailResponse extends BaseResponse {
	
	private HoldingFundDetail data;

	public HoldingFundDetail getData() {
		return data;
	}

	public void setData(HoldingFundDetail data) {
		this.data = data;
	}

}
