/*
 * Wraps MobileData in a BaseResponse, starting from an empty MobileData so getData is non-null by
 * default.
 */
package unnamed;

public class MobileResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private MobileData data = new MobileData();

	public MobileData getData() {
		return data;
	}

	public void setData(MobileData data) {
		this.data = data;
	}

}
