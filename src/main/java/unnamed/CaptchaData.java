/*
 * Pairs a captcha's uuId with its image string, both stored and returned unchanged.
 */
package unnamed;

public final class CaptchaData {
	private String uuId;
	private String imgStr;

	public final String getImgStr() {
		return imgStr;
	}

	public final void setImgStr(String imgStr) {
		this.imgStr = imgStr;
	}

	public final String getUuId() {
		return uuId;
	}

	public final void setUuId(String uuId) {
		this.uuId = uuId;
	}

}
