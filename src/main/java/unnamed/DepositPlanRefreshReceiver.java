package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvivik.ylb.activity.DepositPlanActivity;

/**
 * On the plan refresh broadcast, marks the 按月存款计划 list (DepositPlanActivity) for a reload on its next onResume.
 */
public final class DepositPlanRefreshReceiver extends BroadcastReceiver {

	final DepositPlanActivity activity;

	public DepositPlanRefreshReceiver(DepositPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		DepositPlanActivity.markNeedsRefresh(activity, true);
	}
}
