/*
 * Holds one String per period: lastday, lastweek, lastmonth, lastthreemonth, lasthalfyear,
 * lastyear, curryear and fromsetup, each with its own getter and setter. ProfitChartData exposes
 * an instance through getProfits, so these values travel with the chart rows. No parsing or
 * formatting happens here, and any period that was never set reads as null.
 */
package unnamed;

public final class DateRangeInfo {

	/**
	 * All values stay as text, so a caller that compares or sums periods must parse them first.
	 */
	private String lastday;
	private String lastweek;
	private String lastmonth;
	private String lastthreemonth;
	private String lasthalfyear;
	private String lastyear;
	private String curryear;
	private String fromsetup;
	
	public final String getLastday() {
		return lastday;
	}
	public final void setLastday(String lastday) {
		this.lastday = lastday;
	}
	public final String getLastweek() {
		return lastweek;
	}
	public final void setLastweek(String lastweek) {
		this.lastweek = lastweek;
	}
	public final String getLastmonth() {
		return lastmonth;
	}
	public final void setLastmonth(String lastmonth) {
		this.lastmonth = lastmonth;
	}
	public final String getLastthreemonth() {
		return lastthreemonth;
	}
	public final void setLastthreemonth(String lastthreemonth) {
		this.lastthreemonth = lastthreemonth;
	}
	public final String getLasthalfyear() {
		return lasthalfyear;
	}
	public final void setLasthalfyear(String lasthalfyear) {
		this.lasthalfyear = lasthalfyear;
	}
	public final String getLastyear() {
		return lastyear;
	}
	public final void setLastyear(String lastyear) {
		this.lastyear = lastyear;
	}
	public final String getCurryear() {
		return curryear;
	}
	public final void setCurryear(String curryear) {
		this.curryear = curryear;
	}
	public final String getFromsetup() {
		return fromsetup;
	}
	public final void setFromsetup(String fromsetup) {
		this.fromsetup = fromsetup;
	}
}
