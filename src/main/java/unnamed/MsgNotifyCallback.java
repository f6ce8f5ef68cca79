/*
 * Turns the loaded notices into date groups, stores them on the fragment and posts them to its
 * handler as message 0. hideLoading posts message 1, which only stops the refresh.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class MsgNotifyCallback extends RemindPresenter {
	final MsgFragment owner;

	MsgNotifyCallback(MsgFragment msgFragment, BaseFragment baseFragment) {
		super(baseFragment);
		this.owner = msgFragment;
	}

	@Override
	public final void onRemindLoaded(NotifyData notifyData) {
		List groups = new ArrayList();
		List<Notify> notifys = notifyData.getNotifys();
		NotifyGroup lastGroup = null;
		for (int i = 0; i < notifys.size(); i++) {
			Notify notify = notifys.get(i);
			NotifyGroup group = new NotifyGroup(this.owner);
			group.dateKey = notify.getNotifydate();
			// Only neighbouring notices with equal date strings merge, so the input has to be
			// sorted by date. For example, dates A, A, B, A give three groups.
			if (i <= 0 || !lastGroup.dateKey.equals(group.dateKey)) {
				group.date = DateUtils.parseDate(notify.getNotifydate(), "yyyyMMdd");
				if (DateUtils.isToday(group.date)) {
					// The label is the year and month plus a trailing 0 for today and 1 for any
					// other day. Within one month, today's label and other days' labels therefore
					// differ only in that last digit.
					group.label = DateUtils.formatDate(group.date, "yyyyMM") + "0";
				} else {
					group.label = DateUtils.formatDate(group.date, "yyyyMM") + "1";
				}
				String notifytext = notify.getNotifytext();
				group.texts = new ArrayList();
				group.texts.add(notifytext);
				groups.add(group);
				lastGroup = group;
			} else {
				lastGroup.texts.add(notify.getNotifytext());
			}
		}
		this.owner.groups = groups;
		this.owner.handler.obtainMessage(0, this.owner.groups).sendToTarget();
	}

	@Override
	public final void hideLoading() {
		this.owner.handler.obtainMessage(1).sendToTarget();
	}
}
