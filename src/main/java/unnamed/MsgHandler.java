/*
 * Receives load results on the handler's thread. Message 0 carries the grouped notices to show,
 * ends the refresh and marks the fragment loaded. Message 1 only ends the refresh.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.List;

final class MsgHandler extends Handler {
	final MsgFragment owner;

	MsgHandler(MsgFragment msgFragment) {
		this.owner = msgFragment;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
			case 0:
				if (message.obj != null) {
					MsgFragment.displayGroups(this.owner, (List) message.obj);
				}
				this.owner.refreshLayout.finishRefreshing();
				this.owner.loaded = true;
				break;
			case 1:
				this.owner.refreshLayout.finishRefreshing();
				break;
			default:
				break;
		}
	}
}
