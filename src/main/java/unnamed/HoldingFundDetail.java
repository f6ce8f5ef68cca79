/*
 * Holds one held fund's detail, the object FundDetailPresenterCallback stores in presenter.detail
 * and passes to onDetailLoaded. Each field has one getter and one setter, and no logic links any
 * field to another.
 */
package unnamed;

/**
 * One fund's detail as plain fields with no validation. Values such as nav, rates and balances
 * stay as the String given, so callers parse them themselves.
 */
public final class HoldingFundDetail {
	/**
	 * Kept as text like fundvolbalance, so comparing the two volumes needs both parsed first.
	 */
	private String availablevol;
	/**
	 * Int fields default to 0 when never set, which cannot be told apart from an explicit 0.
	 */
	private int defdividendmethod;
	/**
	 * defdividendmethoddesc is separate text and is never derived from defdividendmethod, so
	 * setting one leaves the other unchanged.
	 */
	private String defdividendmethoddesc;
	/**
	 * defdividend is an independent int with no range check.
	 */
	private int defdividend;
	private String statusdesc;
	/**
	 * canbuy and cansell are plain ints with no range check. Code that tests them as flags gets
	 * the same result for an unset field as for an explicit 0.
	 */
	private int canbuy;
	private int cansell;
	/**
	 * Element types are not fixed. Callers must check each entry's type before casting.
	 */
	private Object[] lastprofit;
	/**
	 * fundtype and producttype are independent codes, and neither is checked against the other.
	 */
	private int fundtype;
	/**
	 * The seven-day rate, like nav and profitrate, is unparsed text, so an empty or malformed
	 * value fails only where a caller parses it.
	 */
	private String day7profitrate;
	private int producttype;
	private String nav;
	private String fundcode;
	private String fundname;
	private String profitrate;
	/**
	 * addincome is the only amount held as a double here. The other amounts stay Strings.
	 */
	private double addincome;
	private String fundvolbalance;
	private String fundmarketvalue;
	public final int getFundtype() {
		return this.fundtype;
	}
	public final void setFundtype(int fundtype) {
		this.fundtype = fundtype;
	}
	public final String getDay7profitrate() {
		return this.day7profitrate;
	}
	public final void setDay7profitrate(String day7profitrate) {
		this.day7profitrate = day7profitrate;
	}
	public final int getProducttype() {
		return this.producttype;
	}
	public final void setProducttype(int producttype) {
		this.producttype = producttype;
	}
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
	public final String getProfitrate() {
		return this.profitrate;
	}
	public final void setProfitrate(String profitrate) {
		this.profitrate = profitrate;
	}
	public final double getAddincome() {
		return this.addincome;
	}
	/**
	 * Any double is stored as given, including negatives, and nothing rounds it.
	 */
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
	public final int getDefdividendmethod() {
		return this.defdividendmethod;
	}
	public final void setDefdividendmethod(int defdividendmethod) {
		this.defdividendmethod = defdividendmethod;
	}
	public final String getDefdividendmethoddesc() {
		return this.defdividendmethoddesc;
	}
	public final void setDefdividendmethoddesc(String defdividendmethoddesc) {
		this.defdividendmethoddesc = defdividendmethoddesc;
	}
	public final int getDefdividend() {
		return this.defdividend;
	}
	public final void setDefdividend(int defdividend) {
		this.defdividend = defdividend;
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
	 * Returns the stored array itself, not a copy, so writes through it change this object.
	 */
	public final Object[] getLastprofit() {
		return this.lastprofit;
	}
	/**
	 * Keeps the caller's array itself, so later writes to that array show here, and null is stored
	 * as null.
	 */
	public final void setLastprofit(Object[] lastprofit) {
		this.lastprofit = lastprofit;
	}
}
