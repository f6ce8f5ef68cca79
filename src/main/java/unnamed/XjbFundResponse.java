/*
 * Wraps XjbFundData in a BaseResponse; data starts null.
 */
package unnamed;

// 小金宝转入列表

public class XjbFundResponse extends BaseResponse {
	private XjbFundData data;

	public XjbFundData getData() {
		return data;
	}

	public void setData(XjbFundData data) {
		this.data = data;
	}

}
