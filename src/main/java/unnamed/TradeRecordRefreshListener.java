/*
 * On pull-to-refresh, reloads the trade records through the activity, passing false as the second
 * argument.
 */
package unnamed;

import com.zenvivik.ylb.activity.TradeRecordActivity;

public final class TradeRecordRefreshListener implements OnRefreshListener {


	@Override
	public void onRefresh() {
		
		TradeRecordActivity.refreshRecords(activity, false);
	}
	
	final TradeRecordActivity activity;

	public TradeRecordRefreshListener(TradeRecordActivity tradeactivity)
	{
		super();
		activity = tradeactivity;
	}
}
