/*
 * Wraps MoneyBuyData in a BaseResponse; data stays null until set.
 */
package unnamed;

// 申购页面（小金宝）
public class MoneyBuyResponse extends BaseResponse {
	private MoneyBuyData data;

	public MoneyBuyData getData() {
		return data;
	}

	public void setData(MoneyBuyData data) {
		this.data = data;
	}

}
