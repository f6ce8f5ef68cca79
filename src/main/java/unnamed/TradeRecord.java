/*
 * Mutable bean for one trade entry held in TradeListData's tradeList. Each setter stores its
 * argument unchanged, and no field is derived from another.
 */
package unnamed;

public final class TradeRecord {
	private String operdate;
	private String businesscode;
	/**
	 * id and biztype are ints that read 0 when unset, so a 0 cannot be told apart from a missing
	 * value.
	 */
	private int id;
	private String busText;
	private int biztype;
	private String biztypename;
	private String tradename;
	private String statusName;
	/**
	 * status and statusName are independent Strings, as are biztype, biztypename and busText;
	 * nothing in this class keeps them consistent with one another.
	 */
	private String status;
	/**
	 * applicationamount is a double and stringAmount is a separate String. Setting one leaves the
	 * other unchanged, so code that changes the amount has to update both.
	 */
	private double applicationamount;
	private String stringAmount;

	public final String getStringAmount() {
		return this.stringAmount;
	}

	public final void setStringAmount(String stringAmount) {
		this.stringAmount = stringAmount;
	}

	public final int getId() {
		return this.id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final String getBusinesscode() {
		return this.businesscode;
	}

	public final void setBusinesscode(String businesscode) {
		this.businesscode = businesscode;
	}

	public final String getOperdate() {
		return this.operdate;
	}

	public final void setOperdate(String operdate) {
		this.operdate = operdate;
	}

	public final double getApplicationamount() {
		return this.applicationamount;
	}

	public final void setApplicationamount(double applicationamount) {
		this.applicationamount = applicationamount;
	}

	public final String getStatus() {
		return this.status;
	}

	public final void setStatus(String status) {
		this.status = status;
	}

	public final String getStatusName() {
		return this.statusName;
	}

	public final void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public final String getBusText() {
		return this.busText;
	}

	public final void setBusText(String busText) {
		this.busText = busText;
	}

	public final int getBiztype() {
		return this.biztype;
	}

	public final void setBiztype(int biztype) {
		this.biztype = biztype;
	}

	public final String getBiztypename() {
		return this.biztypename;
	}

	public final void setBiztypename(String biztypename) {
		this.biztypename = biztypename;
	}

	public final String getTradename() {
		return this.tradename;
	}

	public final void setTradename(String tradename) {
		this.tradename = tradename;
	}
}
