package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvivik.ylb.activity.DepositPlanActivity;

/**
 * On the plan refresh broadcast, reloads the 按月存款计划 list (DepositPlanActivity) at once: the broadcast may
 * arrive after the list has already resumed, so a mark for its next onResume could wait until the user leaves again.
 */
public final class DepositPlanRefreshReceiver extends BroadcastReceiver {

	final DepositPlanActivity activity;

	public DepositPlanRefreshReceiver(DepositPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.loadPlans();
	}
}
