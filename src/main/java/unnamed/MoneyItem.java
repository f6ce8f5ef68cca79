/*
 * Mutable bean for one entry in MoneyData's moneyList. Its fields match MaturityData's in name and
 * type, except that it has no maturityList. Every setter stores its argument unchanged.
 */
package unnamed;

public final class MoneyItem {

	private String fundcode;
	private String fundname;
	private String sumincome;
	private String fundvolbalance;
	private String opendate;
	/**
	 * avaibleassert and sellamount are doubles that read 0.0 when unset, while sumincome,
	 * fundvolbalance and profitrate are Strings that read null.
	 */
	private double avaibleassert;
	private double sellamount;
	private String statusdesc;
	/**
	 * canbuy and cansell are plain ints; their setters keep any value they are given, and an unset
	 * one reads 0.
	 */
	private int canbuy;
	private int cansell;
	private String profitrate;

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

	public final String getSumincome() {
		return this.sumincome;
	}

	public final void setSumincome(String sumincome) {
		this.sumincome = sumincome;
	}

	public final String getFundvolbalance() {
		return this.fundvolbalance;
	}

	public final void setFundvolbalance(String fundvolbalance) {
		this.fundvolbalance = fundvolbalance;
	}

	public final String getOpendate() {
		return this.opendate;
	}

	public final void setOpendate(String opendate) {
		this.opendate = opendate;
	}

	public final double getAvaibleassert() {
		return this.avaibleassert;
	}

	public final void setAvaibleassert(double avaibleassert) {
		this.avaibleassert = avaibleassert;
	}

	public final double getSellamount() {
		return this.sellamount;
	}

	public final void setSellamount(double sellamount) {
		this.sellamount = sellamount;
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

	public final String getProfitrate() {
		return this.profitrate;
	}

	public final void setProfitrate(String profitrate) {
		this.profitrate = profitrate;
	}
}
