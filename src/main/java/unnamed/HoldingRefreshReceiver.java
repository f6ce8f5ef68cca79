/*
 * Receiver tied to one HoldingInfoActivity. It ignores the context and the intent contents and
 * only raises the activity's refresh flag through the static markNeedsRefresh, leaving the reload
 * to the activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvivik.ylb.activity.HoldingInfoActivity;

/**
 * On the refresh broadcast, marks the 持有详情 (HoldingInfoActivity) for a reload on its next onResume.
 */
public final class HoldingRefreshReceiver extends BroadcastReceiver {

	final HoldingInfoActivity activity;

	public HoldingRefreshReceiver(HoldingInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Repeated broadcasts before the next resume only set the same flag again.
		HoldingInfoActivity.markNeedsRefresh(activity, true);
	}
}
