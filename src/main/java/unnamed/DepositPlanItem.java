/*
 * Describes one recurring investment plan for a fund. It holds the plan's name, next date, period
 * count and period, fixed amount and status, along with the card, channel and transaction account
 * the plan uses, the buyplanno that identifies the plan under its fund, and the fund's code and
 * name. Every value is a plain field set and read through its accessor pair. DepositPlanData holds
 * a list of these items, and an icon Drawable is carried alongside the data fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DepositPlanItem {

	/**
	 * insertdt is kept as the text received, the same way nextinvestdate holds its date.
	 */
	private String insertdt;

	// 定期理财名称
	private String buyplanname;
	// 下期定期理财日期
	private String nextinvestdate;
	// 定期理财期数
	private int investperiodsvalue;
	// 定期理财周期
	private String investperiods;
	// 定期理财固定金额
	private double continueinvestamount;
	// 定期理财状态
	private String status;
	// 银行号
	private String branchcode;
	// 交易账号
	private String transactionaccountid;
	// 某只基金下申购某只定期理财产品的唯一编号
	private String buyplanno;
	// 银行卡号
	private String cardid;
	// 银行渠道号
	private String channelno;
	// 渠道名称不是银行名称
	private String channelname;
	// 银行名称
	private String sname;
	// 银行卡号后四位
	private String tailno;
	// 基金代码
	private String fundcode;
	// 基金名称
	private String fundname;
	
	/**
	 * Marked transient, so Java serialization skips this field and it is null in a deserialized
	 * copy. It is filled only through setIconDrawable, after the item's data fields are in place.
	 */
	private transient Drawable iconDrawable;
	

	
	public final String getFundname() {
		return fundname;
	}

	public final void setFundname(String fundname) {
		this.fundname = fundname;
	}

	public final String getFundcode() {
		return fundcode;
	}

	public final void setFundcode(String fundcode) {
		this.fundcode = fundcode;
	}

	public final Drawable getIconDrawable() {
		return iconDrawable;
	}

	public final void setIconDrawable(Drawable iconDrawable) {
		this.iconDrawable = iconDrawable;
	}

	public final String getTailno() {
		return tailno;
	}

	public final void setTailno(String tailno) {
		this.tailno = tailno;
	}

	public final String getSname() {
		return sname;
	}

	public final void setSname(String sname) {
		this.sname = sname;
	}

	public final String getChannelname() {
		return channelname;
	}

	public final void setChannelname(String channelname) {
		this.channelname = channelname;
	}

	public final String getChannelno() {
		return channelno;
	}

	public final void setChannelno(String channelno) {
		this.channelno = channelno;
	}

	public final String getCardid() {
		return cardid;
	}

	public final void setCardid(String cardid) {
		this.cardid = cardid;
	}

	public final String getBuyplanno() {
		return buyplanno;
	}

	public final void setBuyplanno(String buyplanno) {
		this.buyplanno = buyplanno;
	}

	public final String getTransactionaccountid() {
		return transactionaccountid;
	}

	public final void setTransactionaccountid(String transactionaccountid) {
		this.transactionaccountid = transactionaccountid;
	}

	public final String getBranchcode() {
		return branchcode;
	}

	public final void setBranchcode(String branchcode) {
		this.branchcode = branchcode;
	}

	public final String getStatus() {
		return status;
	}

	public final void setStatus(String status) {
		this.status = status;
	}

	/**
	 * continueinvestamount is a binary double, so a value such as 0.1 is not held exactly; round
	 * or format it before showing it as money.
	 */
	public final double getContinueinvestamount() {
		return continueinvestamount;
	}

	public final void setContinueinvestamount(double continueinvestamount) {
		this.continueinvestamount = continueinvestamount;
	}

	public final String getInvestperiods() {
		return investperiods;
	}

	public final void setInvestperiods(String investperiods) {
		this.investperiods = investperiods;
	}

	/**
	 * The int investperiodsvalue is held apart from the investperiods String. Each is set
	 * independently, and nothing here keeps the two consistent.
	 */
	public final int getInvestperiodsvalue() {
		return investperiodsvalue;
	}

	public final void setInvestperiodsvalue(int investperiodsvalue) {
		this.investperiodsvalue = investperiodsvalue;
	}

	public final String getNextinvestdate() {
		return nextinvestdate;
	}

	public final void setNextinvestdate(String nextinvestdate) {
		this.nextinvestdate = nextinvestdate;
	}

	public final String getBuyplanname() {
		return buyplanname;
	}

	public final void setBuyplanname(String buyplanname) {
		this.buyplanname = buyplanname;
	}

	public final String getInsertdt() {
		return insertdt;
	}

	public final void setInsertdt(String insertdt) {
		this.insertdt = insertdt;
	}

}
