/*
 * Mutable holder for one fund's descriptive fields and its FundManager list, with plain getters
 * and setters and no validation or rules linking one field to another.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FundBaseInfo {

	/**
	 * Each String field is null until its setter runs.
	 */
	private String estabdate; // 成立日期
	/**
	 * Stays 0 until setRating is called, and no range is enforced.
	 */
	private int rating;// 基金评级
	private String fundtype; // 基金类型
	private String fundscale; // 基金规模
	private String investtype; // 品种
	private String investstyle; // 投资风格
	private String company; // 管理公司
	private String status; // 基金状态
	private String trupname; // 托管人名称

	/**
	 * Starts as an empty ArrayList, so getManagers returns a list rather than null unless
	 * setManagers was given null.
	 */
	private List<FundManager> managers = new ArrayList<FundManager>();

	public final String getEstabdate() {
		return estabdate;
	}

	public final void setEstabdate(String estabdate) {
		this.estabdate = estabdate;
	}

	public final int getRating() {
		return rating;
	}

	public final void setRating(int rating) {
		this.rating = rating;
	}

	public final String getFundtype() {
		return fundtype;
	}

	public final void setFundtype(String fundtype) {
		this.fundtype = fundtype;
	}

	public final String getFundscale() {
		return fundscale;
	}

	public final void setFundscale(String fundscale) {
		this.fundscale = fundscale;
	}

	public final String getInvesttype() {
		return investtype;
	}

	public final void setInvesttype(String investtype) {
		this.investtype = investtype;
	}

	public final String getInveststyle() {
		return investstyle;
	}

	public final void setInveststyle(String investstyle) {
		this.investstyle = investstyle;
	}

	public final String getCompany() {
		return company;
	}

	public final void setCompany(String company) {
		this.company = company;
	}

	public final String getStatus() {
		return status;
	}

	public final void setStatus(String status) {
		this.status = status;
	}

	public final String getTrupname() {
		return trupname;
	}

	public final void setTrupname(String trupname) {
		this.trupname = trupname;
	}

	/**
	 * Returns the held list itself, so adding or removing entries through it changes this object.
	 */
	public final List<FundManager> getManagers() {
		return managers;
	}

	/**
	 * Keeps the caller's reference as given, so later changes by the caller show here, and null is
	 * stored as is.
	 */
	public final void setManagers(List<FundManager> managers) {
		this.managers = managers;
	}

}
