/*
 * BaseResponse carrying a PreSellData; getData is null until setData runs.
 */
package unnamed;

public class PreSellResponse extends BaseResponse {
	
	private PreSellData data;

	public PreSellData getData() {
		return data;
	}

	public void setData(PreSellData data) {
		this.data = data;
	}
	
}
