/*
 * Holds the notification list; the getter returns the stored list itself, not a copy.
 */
package unnamed;

import java.util.List;

public final class NotifyData {
	private List<Notify> notifys;

	public final List<Notify> getNotifys() {
		return notifys;
	}

	public final void setNotifys(List<Notify> notifys) {
		this.notifys = notifys;
	}

}
