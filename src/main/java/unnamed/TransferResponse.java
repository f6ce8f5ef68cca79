/*
 * Wraps TransferData in a BaseResponse; data starts null.
 */
package unnamed;

// 快速入金页面

public class TransferResponse extends BaseResponse {
	private TransferData data;

	public TransferData getData() {
		return data;
	}

	public void setData(TransferData data) {
		this.data = data;
	}

}
