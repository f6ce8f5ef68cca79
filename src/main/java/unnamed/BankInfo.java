/*
 * Holds one bank card's channel id, bank name, card number and daily limit, the limit both as a
 * string and as RichText, behind plain accessors with no checks.
 */
package unnamed;

public final class BankInfo extends BaseInfo {
	private String channelid;
	private String bankname;
	private String cardno;
	/**
	 * The string limit and the RichText limit are set separately, and nothing here keeps them
	 * consistent.
	 */
	private String dayLimit;
	private RichText daylimitwapper;
	// the response this bank info belongs to
	final XjbFundResponse owner;

	/**
	 * The owner is fixed here and cannot change, and no method in this class reads it.
	 */
	public BankInfo(XjbFundResponse owner) {
		this.owner = owner;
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

	public final String getChannelid() {
		return channelid;
	}

	public final void setChannelid(String channelid) {
		this.channelid = channelid;
	}

	public final String getDayLimit() {
		return dayLimit;
	}

	public final void setDayLimit(String dayLimit) {
		this.dayLimit = dayLimit;
	}

	public final RichText getDaylimitwapper() {
		return daylimitwapper;
	}

	public final void setDaylimitwapper(RichText daylimitwapper) {
		this.daylimitwapper = daylimitwapper;
	}

}
