/*
 * Holds one fund's strings and amounts together with a list of MaturityItem rows. Every field
 * except maturityList matches a MoneyItem field in name and type, so values can be copied across
 * one for one. There is no logic, only field access.
 */
package unnamed;

import java.util.List;

public final class MaturityData {
	private String fundcode;
	private String fundname;
	private String fundvolbalance;
	/**
	 * sumincome, fundvolbalance and profitrate are Strings, while avaibleassert and sellamount are
	 * doubles, so the two groups default differently when nothing is set: null versus 0.0.
	 */
	private String sumincome;
	private String opendate;
	private double avaibleassert;
	private double sellamount;
	private String statusdesc;
	/**
	 * canbuy and cansell are ints with no range check; an unset one reads 0.
	 */
	private int canbuy;
	private int cansell;
	private String profitrate;
	/**
	 * Unlike the lists in FundListData and MoneyData, maturityList has no initializer, so
	 * getMaturityList returns null until setMaturityList runs and a caller that iterates it must
	 * check for null first.
	 */
	private List<MaturityItem> maturityList;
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
	public final String getFundvolbalance() {
		return this.fundvolbalance;
	}
	public final void setFundvolbalance(String fundvolbalance) {
		this.fundvolbalance = fundvolbalance;
	}
	public final String getSumincome() {
		return this.sumincome;
	}
	public final void setSumincome(String sumincome) {
		this.sumincome = sumincome;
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
	public final List<MaturityItem> getMaturityList() {
		return this.maturityList;
	}
	public final void setMaturityList(List<MaturityItem> maturityList) {
		this.maturityList = maturityList;
	}
}
