/*
 * Turns trade list presenter events into messages on the trade record screen's handler: loaded
 * data as message 0 and hide-loading as message 1. The handler can then update the list and stop
 * the refresh on its own thread.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.TradeRecordActivity;

public final class TradeRecordCallback extends TradeListPresenter {

	@Override
	public void onDataLoaded(TradeListData data){
		
		TradeRecordActivity.getHandler(activity).obtainMessage(0,data).sendToTarget();
	}
	
	@Override
	public void hideLoading() {
		
		TradeRecordActivity.getHandler(activity).obtainMessage(1).sendToTarget();
	}
	
	final TradeRecordActivity activity;

	public TradeRecordCallback(TradeRecordActivity tradeactivity,BaseActivity baseactivity)
	{
		super(baseactivity);
		activity = tradeactivity;
	}
}
