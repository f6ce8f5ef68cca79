/*
 * Describes the bound bank card on a transfer-in page: identifiers, bank names, balance, limits,
 * purchase minimum, a reminder and two RichText wrappers. Each is a plain field behind accessors,
 * with no checks or conversion.
 */
package unnamed;

public final class CardInfo {
	private String cardid;// 绑定银行卡id
	/**
	 * Money amounts are doubles, so decimal values such as 0.1 are not exact, and sums or
	 * comparisons against daylimit or buymin should allow for rounding.
	 */
	private double accountbalance;// 余额
	/**
	 * Defaults to 0.0 when never set, which reads the same as a real zero limit.
	 */
	private double daylimit;// 日限额
	private double buymin;// 购基本最小值
	private String interestdate;// （到账时间）
	private String channelno;// 渠道编号
	private String bankname;// 开户行
	/**
	 * cardno and tailno are independent strings, and nothing here derives one from the other.
	 */
	private String cardno;// 完整的银行卡号
	private String sname;// 银行简称
	private double norm;// 符合条件，可购买的份额
	private String tailno;
	private String remind;// 高亮提示信息
	/**
	 * Both wrappers are stored apart from daylimit and interestdate, so setting one leaves the
	 * other unchanged.
	 */
	private RichText daylimitwapper;
	private RichText interestdatewapper;

	/**
	 * Integer flag with no range check; it is 0 when never set.
	 */
	private int knowmore;

	public final RichText getDaylimitwapper() {
		return daylimitwapper;
	}

	public final int getKnowmore() {
		return knowmore;
	}

	public final void setKnowmore(int knowmore) {
		this.knowmore = knowmore;
	}

	public final void setDaylimitwapper(RichText daylimitwapper) {
		this.daylimitwapper = daylimitwapper;
	}

	public final RichText getInterestdatewapper() {
		return interestdatewapper;
	}

	public final void setInterestdatewapper(RichText interestdatewapper) {
		this.interestdatewapper = interestdatewapper;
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

	public final double getBuymin() {
		return buymin;
	}

	public final void setBuymin(double buymin) {
		this.buymin = buymin;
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

	public final double getNorm() {
		return norm;
	}

	public final void setNorm(double norm) {
		this.norm = norm;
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

	public final double getDaylimit() {
		return daylimit;
	}

	public final void setDaylimit(double daylimit) {
		this.daylimit = daylimit;
	}

	public final String getTailno() {
		return tailno;
	}

	public final void setTailno(String tailno) {
		this.tailno = tailno;
	}

}
