/*
 * Receiver tied to one PropertyLiCaiActivity. It ignores the context and the intent contents and
 * only raises the activity's refresh flag through the static markNeedsRefresh, leaving the reload
 * to the activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvivik.ylb.activity.PropertyLiCaiActivity;

/**
 * On the refresh broadcast, marks the 持仓列表 (PropertyLiCaiActivity) for a reload on its next onResume.
 */
public final class PropertyLiCaiRefreshReceiver extends BroadcastReceiver {

	final PropertyLiCaiActivity activity;

	public PropertyLiCaiRefreshReceiver(PropertyLiCaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Repeated broadcasts before the next resume only set the same flag again.
		PropertyLiCaiActivity.markNeedsRefresh(activity, true);
	}
}
