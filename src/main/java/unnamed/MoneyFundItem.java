/*
 * Holds a compact set of fund fields: identity and type, risk level, product day count, and the
 * rates, net values, buy minimum and buyer count. Every field also appears in MoneyFundDetail with
 * the same name and type, so data can be copied between the two field by field. Both MoneyFundList
 * and MoneyListData hold lists of this type.
 */
package unnamed;

public final class MoneyFundItem {

	private String dayrate1;
	private String fundcode;
	private String fundname;
	/**
	 * fundtype, productday and buynum are the only int fields here; when unset, each reads as 0.
	 */
	private int fundtype;
	private String fundtypename;
	private String risklevel;
	private int productday;
	/**
	 * day7profitrate and the other rate fields are Strings carried as received; null means the
	 * value was never set.
	 */
	private String day7profitrate;
	private String growthrate;

	/**
	 * buymin is a String, so a minimum amount must be parsed before any numeric comparison; the
	 * remaining String fields below follow the same rule.
	 */
	private String buymin;
	private int buynum;
	private String nav;
	private String totalnav;
	private String profitrate;
	private String weekrate1;

	public final String getBuymin() {
		return buymin;
	}

	public final void setBuymin(String buymin) {
		this.buymin = buymin;
	}

	public final int getBuynum() {
		return buynum;
	}

	public final void setBuynum(int buynum) {
		this.buynum = buynum;
	}

	public final String getDay7profitrate() {
		return day7profitrate;
	}

	public final void setDay7profitrate(String day7profitrate) {
		this.day7profitrate = day7profitrate;
	}

	public final String getDayrate1() {
		return dayrate1;
	}

	public final void setDayrate1(String dayrate1) {
		this.dayrate1 = dayrate1;
	}

	public final String getFundcode() {
		return fundcode;
	}

	public final void setFundcode(String fundcode) {
		this.fundcode = fundcode;
	}

	public final String getFundname() {
		return fundname;
	}

	public final void setFundname(String fundname) {
		this.fundname = fundname;
	}

	public final int getFundtype() {
		return fundtype;
	}

	public final void setFundtype(int fundtype) {
		this.fundtype = fundtype;
	}

	public final String getFundtypename() {
		return fundtypename;
	}

	public final void setFundtypename(String fundtypename) {
		this.fundtypename = fundtypename;
	}

	public final String getGrowthrate() {
		return growthrate;
	}

	public final void setGrowthrate(String growthrate) {
		this.growthrate = growthrate;
	}

	public final String getNav() {
		return nav;
	}

	public final void setNav(String nav) {
		this.nav = nav;
	}

	public final int getProductday() {
		return productday;
	}

	public final void setProductday(int productday) {
		this.productday = productday;
	}

	public final String getProfitrate() {
		return profitrate;
	}

	public final void setProfitrate(String profitrate) {
		this.profitrate = profitrate;
	}

	public final String getRisklevel() {
		return risklevel;
	}

	public final void setRisklevel(String risklevel) {
		this.risklevel = risklevel;
	}

	public final String getTotalnav() {
		return totalnav;
	}

	public final void setTotalnav(String totalnav) {
		this.totalnav = totalnav;
	}

	public final String getWeekrate1() {
		return weekrate1;
	}

	public final void setWeekrate1(String weekrate1) {
		this.weekrate1 = weekrate1;
	}

}
