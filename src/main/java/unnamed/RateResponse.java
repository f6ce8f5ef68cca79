/*
 * Wraps RateData in a BaseResponse; data starts null.
 */
package unnamed;

// 获取转入转出预计收益等
public class RateResponse extends BaseResponse {
	private RateData data;

	public RateData getData() {
		return data;
	}

	public void setData(RateData data) {
		this.data = data;
	}

}
