/*
 * Wraps MoneySellData in a BaseResponse; data stays null until set.
 */
package unnamed;

// 赎回页面（小金宝）
public class MoneySellResponse extends BaseResponse {
	private MoneySellData data;

	public MoneySellData getData() {
		return data;
	}

	public void setData(MoneySellData data) {
		this.data = data;
	}

}
