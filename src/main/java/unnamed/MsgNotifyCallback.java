package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups notifications by date for the message list and posts the result to the fragment's
 * handler.
 */
final class MsgNotifyCallback extends RemindPresenter {
	final MsgFragment owner;

	MsgNotifyCallback(MsgFragment msgFragment, BaseFragment baseFragment) {
		super(baseFragment);
		this.owner = msgFragment;
	}

	@Override
	public final void onRemindLoaded(NotifyData notifyData) {
		List arrayList = new ArrayList();
		List<Notify> notifys = notifyData.getNotifys();
		NotifyGroup notifyGroup = null;
		for (int i = 0; i < notifys.size(); i++) {
			Notify notify = notifys.get(i);
			NotifyGroup notifyGroup2 = new NotifyGroup(this.owner);
			notifyGroup2.dateKey = notify.getNotifydate();
			// Only adjacent notifications with the same date share a group. If the same date
			// appears again later, it starts a new group.
			if (i <= 0 || !notifyGroup.dateKey.equals(notifyGroup2.dateKey)) {
				notifyGroup2.date = DateUtils.parseDate(notify.getNotifydate(), "yyyyMMdd");
				if (DateUtils.isToday(notifyGroup2.date)) {
					// The label is the year and month followed by "0" for today or "1" for any
					// other day.
					notifyGroup2.label = DateUtils.formatDate(notifyGroup2.date, "yyyyMM") + "0";
				} else {
					notifyGroup2.label = DateUtils.formatDate(notifyGroup2.date, "yyyyMM") + "1";
				}
				String notifytext = notify.getNotifytext();
				notifyGroup2.texts = new ArrayList();
				notifyGroup2.texts.add(notifytext);
				arrayList.add(notifyGroup2);
				notifyGroup = notifyGroup2;
			} else {
				notifyGroup.texts.add(notify.getNotifytext());
			}
		}
		this.owner.groups = arrayList;
		this.owner.handler.obtainMessage(0, this.owner.groups).sendToTarget();
	}

	@Override
	public final void hideLoading() {
		this.owner.handler.obtainMessage(1).sendToTarget();
	}
}
