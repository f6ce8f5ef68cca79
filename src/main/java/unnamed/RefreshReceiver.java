/*
 * One receiver class serves two kinds of owner. The constructor used sets exactly one of fragment
 * and activity, and onReceive tests fragment to pick which refresh flag to raise.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvivik.ylb.activity.BalanceDetailActivity;

/**
 * On the refresh broadcast, marks the asset overview or the 盈利宝 balance detail for a reload on
 * its next onResume.
 */
public final class RefreshReceiver extends BroadcastReceiver {

	final PropertyFragment fragment;
	final BalanceDetailActivity activity;

	public RefreshReceiver(PropertyFragment fragment) {
		this.fragment = fragment;
		this.activity = null;
	}

	public RefreshReceiver(BalanceDetailActivity activity) {
		this.fragment = null;
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// When built with the activity, fragment is null and the else branch sets the activity's
		// flag. Neither branch reloads anything here.
		if (fragment != null)
			fragment.pendingReload = true;
		else
			BalanceDetailActivity.setNeedRefresh(activity, true);
	}
}
