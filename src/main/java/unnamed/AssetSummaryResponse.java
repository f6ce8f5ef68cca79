/*
 * Carries an AssetSummary as the data of a BaseResponse; data reads null until set.
 */
package unnamed;

public class AssetSummaryResponse extends BaseResponse {
		
	private AssetSummary data;

	public AssetSummary getData() {
		return data;
	}

	public void setData(AssetSummary data) {
		this.data = data;
	}
	
}
