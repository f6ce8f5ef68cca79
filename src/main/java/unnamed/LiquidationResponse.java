/*
 * Wraps LiquidationData in a BaseResponse; data is null until set.
 */
package unnamed;

// 清盘信息查询
public class LiquidationResponse extends BaseResponse {
	private LiquidationData data;

	public LiquidationData getData() {
		return data;
	}

	public void setData(LiquidationData data) {
		this.data = data;
	}

}
