/*
 * Models one notification as plain fields with accessors: id, name, text, date, status, type and a
 * serial number.
 */
package unnamed;

// 未读消息
public final class Notify {
	/**
	 * Kept as a string, with no date parsing here.
	 */
	private String notifydate;
	private int notifyid;
	private String notifyname;
	/**
	 * Status and type are bare ints with no constants defined here, and both read 0 when never
	 * set.
	 */
	private int notifystatus;
	private String notifytext;
	private int notifytype;
	/**
	 * Stored as given; nothing here links it to LiquidationData, which has a field of the same
	 * name.
	 */
	private String appsheetserialno;

	public final String getNotifydate() {
		return notifydate;
	}

	public final void setNotifydate(String notifydate) {
		this.notifydate = notifydate;
	}

	public final int getNotifyid() {
		return notifyid;
	}

	public final void setNotifyid(int notifyid) {
		this.notifyid = notifyid;
	}

	public final String getNotifyname() {
		return notifyname;
	}

	public final void setNotifyname(String notifyname) {
		this.notifyname = notifyname;
	}

	public final int getNotifystatus() {
		return notifystatus;
	}

	public final void setNotifystatus(int notifystatus) {
		this.notifystatus = notifystatus;
	}

	public final String getNotifytext() {
		return notifytext;
	}

	public final void setNotifytext(String notifytext) {
		this.notifytext = notifytext;
	}

	public final int getNotifytype() {
		return notifytype;
	}

	public final void setNotifytype(int notifytype) {
		this.notifytype = notifytype;
	}

	public final String getAppsheetserialno() {
		return appsheetserialno;
	}

	public final void setAppsheetserialno(String appsheetserialno) {
		this.appsheetserialno = appsheetserialno;
	}

}
