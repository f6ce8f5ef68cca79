/*
 * Wraps an ExpiredTimeInfo in a BaseResponse, starting from a new instance rather than null.
 */
package unnamed;

// 获取验证码
public class ImageResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private ExpiredTimeInfo data = new ExpiredTimeInfo();

	public ExpiredTimeInfo getData() {
		return data;
	}

	public void setData(ExpiredTimeInfo data) {
		this.data = data;
	}

}
