/*
 * Holds one fund's detail: its buy and sell flags and fee, risk levels, identity and type, buy
 * minimum and buyer count, and its rates and net values. It has every field of MoneyFundItem, with
 * the same names and types, plus fee, canbuy, cansell, risklevel2, basefund, company, investtype
 * and rating, so it is the wider of the two shapes. Fields are read and written only through
 * accessor pairs, and no value is checked.
 */
package unnamed;

public final class MoneyFundDetail {

	// 申购费率
	private String fee;
	// 是否可以购买
	private int canbuy;
	// 是否可以卖出
	private int cansell;
	/**
	 * risklevel2 is a second String kept beside risklevel. Both are stored as received, and
	 * neither is derived from the other here.
	 */
	private String risklevel2;
	
	/**
	 * basefund, buynum, fundtype, productday and rating are ints, like canbuy and cansell, so an
	 * absent value reads as 0, the same as an explicit zero.
	 */
	private int basefund;
	private String buymin;
	private int buynum;
	private String company;
	/**
	 * The rate and net value fields, and buymin, are Strings. A caller must parse them before
	 * comparing or sorting, and a value that was never set is null.
	 */
	private String day7profitrate;
	private String dayrate1;
	private String fundcode;
	private String fundname;
	private int fundtype;
	private String fundtypename;
	private String growthrate;
	private String investtype;
	private String nav;
	private int productday;
	private String profitrate;
	private int rating;
	private String risklevel;
	private String totalnav;
	private String weekrate1;
	
	/**
	 * canbuy and cansell are ints rather than booleans. This class stores whatever number was set,
	 * and any test of which values allow trading lives with the caller.
	 */
	public final int getCanbuy() {
		return canbuy;
	}
	public final void setCanbuy(int canbuy) {
		this.canbuy = canbuy;
	}
	public final int getCansell() {
		return cansell;
	}
	public final void setCansell(int cansell) {
		this.cansell = cansell;
	}
	public final String getRisklevel2() {
		return risklevel2;
	}
	public final void setRisklevel2(String risklevel2) {
		this.risklevel2 = risklevel2;
	}
	
	
	
	public final int getBasefund() {
		return basefund;
	}
	public final void setBasefund(int basefund) {
		this.basefund = basefund;
	}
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
	public final String getCompany() {
		return company;
	}
	public final void setCompany(String company) {
		this.company = company;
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
	public final String getInvesttype() {
		return investtype;
	}
	public final void setInvesttype(String investtype) {
		this.investtype = investtype;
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
	public final int getRating() {
		return rating;
	}
	public final void setRating(int rating) {
		this.rating = rating;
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
	public final String getFee() {
		return fee;
	}
	public final void setFee(String fee) {
		this.fee = fee;
	}
}
