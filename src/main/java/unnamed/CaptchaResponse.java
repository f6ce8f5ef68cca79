/*
 * Wraps CaptchaData in a BaseResponse, starting from an empty CaptchaData rather than null.
 */
package unnamed;

public class CaptchaResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private CaptchaData data = new CaptchaData();

	public CaptchaData getData() {
		return data;
	}

	public void setData(CaptchaData data) {
		this.data = data;
	}

}
