/*
 * Holds one day's notices: the raw date key, the parsed date, a month label and the texts, all
 * filled by MsgNotifyCallback.
 */
package unnamed;

import java.util.Date;
import java.util.List;

public final class NotifyGroup {
	Date date;
	List<String> texts;
	String label;
	String dateKey;
	final MsgFragment owner;

	public NotifyGroup(MsgFragment msgFragment) {
		this.owner = msgFragment;
	}
}
