/*
 * Applies trade list messages. Message 0 shows any non-null record data. Both 0 and 1 end the
 * refresh layout's refreshing, so the pull indicator stops even when no data came back.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.TradeRecordActivity;

public final class TradeRecordHandler extends Handler {
	
	  
	  @Override
	  public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
		case 0:{
			
			if(msg.obj != null)
			{
				TradeRecordActivity.showRecords(activity, (TradeListData)msg.obj);
			}
			// This sits outside the null check so that refreshing ends even when the payload is
			// null.
			TradeRecordActivity.getRefreshLayout(activity).finishRefreshing();
		}
			break;
			
			
		case 1:{
			
			TradeRecordActivity.getRefreshLayout(activity).finishRefreshing();
		}
		  
		  
			break;
		}
	}
		
		final TradeRecordActivity activity;
	    
	    public TradeRecordHandler(TradeRecordActivity tradeRecordActivity)
	    {
	    	super();
	    	activity = tradeRecordActivity;
	    }
}
