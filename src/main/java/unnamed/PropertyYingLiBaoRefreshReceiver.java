/*
 * Receiver tied to one PropertyYingLiBaoActivity. It ignores the context and the intent contents
 * and only raises the activity's refresh flag through the static markNeedsRefresh, leaving the
 * reload to the activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvivik.ylb.activity.PropertyYingLiBaoActivity;

/**
 * On the refresh broadcast, marks the 盈利宝账户页 (PropertyYingLiBaoActivity) for a reload on its next onResume.
 */
public final class PropertyYingLiBaoRefreshReceiver extends BroadcastReceiver {

	final PropertyYingLiBaoActivity activity;

	public PropertyYingLiBaoRefreshReceiver(PropertyYingLiBaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Repeated broadcasts before the next resume only set the same flag again.
		PropertyYingLiBaoActivity.markNeedsRefresh(activity, true);
	}
}
