/*
 * Describes the bound bank card on a transfer-out page: identifiers, bank names, balance,
 * transferable amount, limits, a reminder and a TipText. Each is a plain field behind accessors,
 * with no checks.
 */
package unnamed;

public final class TakeInfo {
	private String cardid;// 绑定银行卡id
	/**
	 * Money amounts are doubles, so values such as 0.1 are not exact, and sums or comparisons
	 * against limits should allow for rounding.
	 */
	private double accountbalance;// 余额
	private double realincome;// 可转出金额
	private double sellmin;// 转出超过这个值申购
	private String interestdate;// （到账时间）
	private String channelno;// 渠道编号
	private String bankname;// 开户行
	private String cardno;// 完整的银行卡号
	private String sname;// 银行简称
	/**
	 * Like the other doubles here, it defaults to 0.0 when not set, which reads the same as a real
	 * zero limit.
	 */
	private double takeLimit;// 单笔限制
	private String tailno;
	private String remind;// 高亮提示信息

	/**
	 * Kept apart from accountbalance and realincome; nothing here derives one amount from another.
	 */
	private double cardtakeavailable;// （卡内可用）
	/**
	 * Bound to a TakeResponse, whereas CardInfo uses RichText bound to a TransferResponse.
	 */
	private TipText takeTip;

	/**
	 * Integer flag with no range check; it is 0 when never set.
	 */
	private int knowmore;

	public final int getKnowmore() {
		return knowmore;
	}

	public final void setKnowmore(int knowmore) {
		this.knowmore = knowmore;
	}

	public final double getCardtakeavailable() {
		return cardtakeavailable;
	}

	public final void setCardtakeavailable(double cardtakeavailable) {
		this.cardtakeavailable = cardtakeavailable;
	}

	public final String getCardid() {
		return cardid;
	}

	public final void setCardid(String cardid) {
		this.cardid = cardid;
	}

	public final double getAccountbalance() {
		return accountbalance;
	}

	public final void setAccountbalance(double accountbalance) {
		this.accountbalance = accountbalance;
	}

	public final double getRealincome() {
		return realincome;
	}

	public final void setRealincome(double realincome) {
		this.realincome = realincome;
	}

	public final double getSellmin() {
		return sellmin;
	}

	public final void setSellmin(double sellmin) {
		this.sellmin = sellmin;
	}

	public final String getInterestdate() {
		return interestdate;
	}

	public final void setInterestdate(String interestdate) {
		this.interestdate = interestdate;
	}

	public final String getBankname() {
		return bankname;
	}

	public final void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public final String getCardno() {
		return cardno;
	}

	public final void setCardno(String cardno) {
		this.cardno = cardno;
	}

	public final String getChannelno() {
		return channelno;
	}

	public final void setChannelno(String channelno) {
		this.channelno = channelno;
	}

	public final String getRemind() {
		return remind;
	}

	public final void setRemind(String remind) {
		this.remind = remind;
	}

	public final String getSname() {
		return sname;
	}

	public final void setSname(String sname) {
		this.sname = sname;
	}

	public final double getTakeLimit() {
		return takeLimit;
	}

	public final void setTakeLimit(double takeLimit) {
		this.takeLimit = takeLimit;
	}

	public final String getTailno() {
		return tailno;
	}

	public final void setTailno(String tailno) {
		this.tailno = tailno;
	}

	public final TipText getTakeTip() {
		return takeTip;
	}

	public final void setTakeTip(TipText takeTip) {
		this.takeTip = takeTip;
	}

}
