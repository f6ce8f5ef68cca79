/*
 * Wraps TakeData in a BaseResponse; data starts null.
 */
package unnamed;

// 小金宝快速转出页面
public class TakeResponse extends BaseResponse {
	private TakeData data;

	public TakeData getData() {
		return data;
	}

	public void setData(TakeData data) {
		this.data = data;
	}

}
