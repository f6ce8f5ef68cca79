/*
 * Holds the serial number and the dates and times of one liquidation record, all kept as raw
 * strings.
 */
package unnamed;

public final class LiquidationData {
	/**
	 * Stored as a string, so leading zeros and letters survive unchanged.
	 */
	private String appsheetserialno;
	private String transactiondate;
	/**
	 * None of the date or time fields is parsed here, so format checks and ordering fall to the
	 * caller.
	 */
	private String liqdate;
	private String operdate;
	private String opertime;

	public final String getAppsheetserialno() {
		return appsheetserialno;
	}

	public final void setAppsheetserialno(String appsheetserialno) {
		this.appsheetserialno = appsheetserialno;
	}

	public final String getTransactiondate() {
		return transactiondate;
	}

	public final void setTransactiondate(String transactiondate) {
		this.transactiondate = transactiondate;
	}

	public final String getLiqdate() {
		return liqdate;
	}

	public final void setLiqdate(String liqdate) {
		this.liqdate = liqdate;
	}

	public final String getOperdate() {
		return operdate;
	}

	public final void setOperdate(String operdate) {
		this.operdate = operdate;
	}

	public final String getOpertime() {
		return opertime;
	}

	public final void setOpertime(String opertime) {
		this.opertime = opertime;
	}

}
