/*
 * Applies redeem presenter results on the handler's thread. Message 0 refreshes the screen from
 * presell data. Message 1 shows a success toast, broadcasts a refresh and closes the screen. Null
 * payloads and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.RedeemActivity;

public final class RedeemHandler extends Handler {


	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) {
		case 0:
			if(msg.obj != null){
				RedeemActivity.updateFromPreSell(activity, (MoneySellData)msg.obj);
			}
			
			break;
		case 1:
			
			if(msg.obj != null){
				
				activity.showToast("赎回成功");
				RedeemActivity.sendRefreshBroadcast(activity);
				
				activity.finish();
			}
			
			break;
		}
	}

	final RedeemActivity activity;
    
    public RedeemHandler(RedeemActivity activity)
    {
    	super();
    	this.activity = activity;
    }
}
