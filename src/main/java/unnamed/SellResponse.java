/*
 * Wraps SellData in a BaseResponse; data starts null.
 */
package unnamed;

// 卖出前信息预览
public class SellResponse extends BaseResponse {
	private SellData data;

	public SellData getData() {
		return data;
	}

	public void setData(SellData data) {
		this.data = data;
	}

}
