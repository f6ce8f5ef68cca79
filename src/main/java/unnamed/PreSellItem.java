/*
 * Holds one entry of PreSellData's list: the bizdate, opendate and sellamount text, the int
 * sellid, a nested PreSellBank and the cancancel flag.
 */
package unnamed;

public final class PreSellItem {
	
	private String bizdate;
	/**
	 * Stays null until setBank is called, and getBank returns it unchanged.
	 */
	private PreSellBank bank;
	private String opendate;
	private String sellamount;
	private int sellid;

	/**
	 * cancancel is an int, so it reads as 0 when unset; which values allow cancelling is decided
	 * outside this class.
	 */
	private int cancancel;

	public final String getBizdate() {
		return bizdate;
	}

	public final void setBizdate(String bizdate) {
		this.bizdate = bizdate;
	}

	public final String getOpendate() {
		return opendate;
	}

	public final void setOpendate(String opendate) {
		this.opendate = opendate;
	}

	public final String getSellamount() {
		return sellamount;
	}

	public final void setSellamount(String sellamount) {
		this.sellamount = sellamount;
	}

	public final int getSellid() {
		return sellid;
	}

	public final void setSellid(int sellid) {
		this.sellid = sellid;
	}

	public final int getCancancel() {
		return cancancel;
	}

	public final void setCancancel(int cancancel) {
		this.cancancel = cancancel;
	}

	public final PreSellBank getBank() {
		return bank;
	}

	public final void setBank(PreSellBank bank) {
		this.bank = bank;
	}
}
