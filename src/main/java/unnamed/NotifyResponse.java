/*
 * Wraps NotifyData in a BaseResponse; data starts null.
 */
package unnamed;

// 查询未读消息
public class NotifyResponse extends BaseResponse {
	private NotifyData data;

	public NotifyData getData() {
		return data;
	}

	public void setData(NotifyData data) {
		this.data = data;
	}

}
