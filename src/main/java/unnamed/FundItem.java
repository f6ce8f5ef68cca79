/*
 * Mutable row bean; FundListData keeps a list of these in its fundList. The class applies no
 * checks, so every setter stores exactly what it is given, including null for the String fields.
 */
package unnamed;

/**
 * One fund-list row, with a subset of the HoldingFundDetail fields. Amounts other than addincome are
 * kept as Strings and never parsed here.
 */
public final class FundItem {
	private String nav;
	private String fundcode;
	private String fundname;
	private String profitrate;
	/**
	 * addincome is the only double among the amounts, so when it is unset it reads 0.0, while the
	 * String amounts such as fundmarketvalue read null.
	 */
	private double addincome;
	private String fundvolbalance;
	private String fundmarketvalue;
	private String availablevol;
	private String statusdesc;
	/**
	 * canbuy and cansell are plain ints with no range check; any value passed to their setters is
	 * kept, and an unset one reads 0.
	 */
	private int canbuy;
	private int cansell;
	public final String getNav() {
		return this.nav;
	}
	public final void setNav(String nav) {
		this.nav = nav;
	}
	public final String getFundcode() {
		return this.fundcode;
	}
	public final void setFundcode(String fundcode) {
		this.fundcode = fundcode;
	}
	public final String getFundname() {
		return this.fundname;
	}
	public final void setFundname(String fundname) {
		this.fundname = fundname;
	}
	public final double getAddincome() {
		return this.addincome;
	}
	public final void setAddincome(double addincome) {
		this.addincome = addincome;
	}
	public final String getFundvolbalance() {
		return this.fundvolbalance;
	}
	public final void setFundvolbalance(String fundvolbalance) {
		this.fundvolbalance = fundvolbalance;
	}
	public final String getFundmarketvalue() {
		return this.fundmarketvalue;
	}
	public final void setFundmarketvalue(String fundmarketvalue) {
		this.fundmarketvalue = fundmarketvalue;
	}
	public final String getAvailablevol() {
		return this.availablevol;
	}
	public final void setAvailablevol(String availablevol) {
		this.availablevol = availablevol;
	}
	public final String getStatusdesc() {
		return this.statusdesc;
	}
	public final void setStatusdesc(String statusdesc) {
		this.statusdesc = statusdesc;
	}
	public final int getCanbuy() {
		return this.canbuy;
	}
	public final void setCanbuy(int canbuy) {
		this.canbuy = canbuy;
	}
	public final int getCansell() {
		return this.cansell;
	}
	public final void setCansell(int cansell) {
		this.cansell = cansell;
	}
	/**
	 * profitrate is a String here, while AccountSummary and XjbFundInfo hold profitrate as a
	 * double, so moving the value between them needs a conversion.
	 */
	public final String getProfitrate() {
		return this.profitrate;
	}
	public final void setProfitrate(String profitrate) {
		this.profitrate = profitrate;
	}
}
