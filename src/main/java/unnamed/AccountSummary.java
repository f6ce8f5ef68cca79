/*
 * Mutable holder for account-level totals: int counters, double amounts and yields, a raw
 * lastprofit array and a list of XjbFundInfo entries. It has no logic: each getter returns its
 * field as stored and each setter overwrites it. Numeric fields read 0 and the array and list read
 * null until set, so a caller cannot tell an unset number from a real zero.
 */
package unnamed;

import java.util.List;

public final class AccountSummary {
	private int tradingcount;
	private double profitrate;
	private double cashtotal;
	private double xjbtotal;
	private double cashincome;
	private double fundtotal;
	private double accountyield;
	private double yearyield;
	private int notifycount;
	private int depositcount;
	private int paycount;
	/**
	 * Untyped array whose element types are not fixed by this class, so readers have to check or
	 * cast each element themselves.
	 */
	private Object[] lastprofit;
	/**
	 * Stored and returned by reference, so changes a caller makes to the list from getXjbinfo are
	 * seen by every later reader of this object.
	 */
	private List<XjbFundInfo> xjbinfo;
	public final int getTradingcount() {
		return this.tradingcount;
	}
	public final void setTradingcount(int tradingcount) {
		this.tradingcount = tradingcount;
	}
	public final double getProfitrate() {
		return this.profitrate;
	}
	public final void setProfitrate(double profitrate) {
		this.profitrate = profitrate;
	}
	public final double getCashtotal() {
		return this.cashtotal;
	}
	public final void setCashtotal(double cashtotal) {
		this.cashtotal = cashtotal;
	}
	public final double getXjbtotal() {
		return this.xjbtotal;
	}
	public final void setXjbtotal(double xjbtotal) {
		this.xjbtotal = xjbtotal;
	}
	public final double getCashincome() {
		return this.cashincome;
	}
	public final void setCashincome(double cashincome) {
		this.cashincome = cashincome;
	}
	public final double getFundtotal() {
		return this.fundtotal;
	}
	public final void setFundtotal(double fundtotal) {
		this.fundtotal = fundtotal;
	}
	public final double getAccountyield() {
		return this.accountyield;
	}
	public final void setAccountyield(double accountyield) {
		this.accountyield = accountyield;
	}
	public final double getYearyield() {
		return this.yearyield;
	}
	public final void setYearyield(double yearyield) {
		this.yearyield = yearyield;
	}
	public final int getNotifycount() {
		return this.notifycount;
	}
	public final void setNotifycount(int notifycount) {
		this.notifycount = notifycount;
	}
	public final int getDepositcount() {
		return this.depositcount;
	}
	public final void setDepositcount(int depositcount) {
		this.depositcount = depositcount;
	}
	public final int getPaycount() {
		return this.paycount;
	}
	public final void setPaycount(int paycount) {
		this.paycount = paycount;
	}
	/**
	 * Returns the same array instance that setLastprofit received, so writes into it change this
	 * object's contents.
	 */
	public final Object[] getLastprofit() {
		return this.lastprofit;
	}
	public final void setLastprofit(Object[] lastprofit) {
		this.lastprofit = lastprofit;
	}
	public final List<XjbFundInfo> getXjbinfo() {
		return this.xjbinfo;
	}

	public final void setXjbinfo(List<XjbFundInfo> xjbinfo) {
		this.xjbinfo = xjbinfo;
	}
	
}
