/*
 * One row in MaturityData's maturityList: two date strings, two amount strings, an operate string
 * and an int opavailable.
 */
package unnamed;

public final class MaturityItem {

	private String opendate;
	private String opendatestr;
	private String totalassert;
	/**
	 * sellamount is a String here, while MaturityData and MoneyItem hold sellamount as a double,
	 * so code that moves it between them has to convert it.
	 */
	private String sellamount;
	private String operate;
	/**
	 * opavailable is an int with no range check; when unset it reads 0.
	 */
	private int opavailable;

	public final String getOpendate() {
		return this.opendate;
	}

	public final String getOpendatestr() {
		return this.opendatestr;
	}

	public final void setOpendatestr(String opendatestr) {
		this.opendatestr = opendatestr;
	}

	public final void setOpendate(String opendate) {
		this.opendate = opendate;
	}

	public final String getTotalassert() {
		return this.totalassert;
	}

	public final void setTotalassert(String totalassert) {
		this.totalassert = totalassert;
	}

	public final String getSellamount() {
		return this.sellamount;
	}

	public final void setSellamount(String sellamount) {
		this.sellamount = sellamount;
	}

	public final String getOperate() {
		return this.operate;
	}

	public final void setOperate(String operate) {
		this.operate = operate;
	}

	public final int getOpavailable() {
		return this.opavailable;
	}

	public final void setOpavailable(int opavailable) {
		this.opavailable = opavailable;
	}
}
