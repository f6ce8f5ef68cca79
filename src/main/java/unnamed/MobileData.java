/*
 * Holds a single phone number string behind plain accessors.
 */
package unnamed;

public final class MobileData {
	// 手机号码
	private String mobileno;

	public final String getMobileno() {
		return mobileno;
	}

	public final void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}
}
