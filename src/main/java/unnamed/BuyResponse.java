/*
 * Wraps BuyData in the common BaseResponse envelope; data starts null.
 */
package unnamed;

// 购买前信息预览
public class BuyResponse extends BaseResponse {
	private BuyData data;

	public BuyData getData() {
		return data;
	}

	public void setData(BuyData data) {
		this.data = data;
	}

}
