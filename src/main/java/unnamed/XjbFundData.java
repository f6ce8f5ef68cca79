/*
 * Holds transfer-in list data: the XjbFundInfo list, a knowmore flag, a date and a reminder as
 * strings, a minorder integer and a BankInfo. Each sits behind plain accessors with no checks.
 */
package unnamed;

import java.util.List;

public final class XjbFundData {
	private List<XjbFundInfo> xjbfundlist;

	public final List<XjbFundInfo> getXjbfundlist() {
		return xjbfundlist;
	}

	public final void setXjbfundlist(List<XjbFundInfo> xjbfundlist) {
		this.xjbfundlist = xjbfundlist;
	}

	private int knowmore;

	public final int getKnowmore() {
		return knowmore;
	}

	public final void setKnowmore(int knowmore) {
		this.knowmore = knowmore;
	}

	private String date;

	public final String getDate() {
		return date;
	}

	public final void setDate(String date) {
		this.date = date;
	}

	private String remind;

	public final String getRemind() {
		return remind;
	}

	public final void setRemind(String remind) {
		this.remind = remind;
	}

	/**
	 * An int, unlike the double amounts elsewhere, so it cannot hold a fractional value.
	 */
	private int minorder;

	public final int getMinorder() {
		return minorder;
	}

	public final void setMinorder(int minorder) {
		this.minorder = minorder;
	}

	/**
	 * The BankInfo carries its own XjbFundResponse owner, and this setter does not check that it
	 * matches.
	 */
	private BankInfo bankInfo;

	public final BankInfo getBankInfo() {
		return bankInfo;
	}

	public final void setBankInfo(BankInfo bankInfo) {
		this.bankInfo = bankInfo;
	}

}
