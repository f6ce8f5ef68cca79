/*
 * Binds withdrawal info from message 0 to the screen on the handler's thread. Null payloads and
 * every other message code are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.WithdrawActivity;

public final class WithdrawHandler extends Handler {


	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) {
		case 0:
			if(msg.obj != null){
				
				WithdrawActivity.bindBankInfo(activity, (TakeData)msg.obj);
			}
			
			break;

		default:
			break;
		}
	}
	
	final WithdrawActivity activity;
    
    public WithdrawHandler(WithdrawActivity withdrawactivity)
    {
    	super();
    	activity = withdrawactivity;
    }

}
