/*
 * Carries the needidnumber integer directly on a BaseResponse instead of inside a nested data
 * object.
 */
package unnamed;

public class IdNumberResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private int needidnumber;

	public int getNeedidnumber() {
		return needidnumber;
	}

	public void setNeedidnumber(int needidnumber) {
		this.needidnumber = needidnumber;
	}

}
