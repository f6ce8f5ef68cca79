/*
 * Binds the fund list from message 0 to the activity's adapter on the handler's thread. The cast
 * is unchecked, so the payload must be a List of XjbFundInfo, as YinglibaoSelectCallback sends.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.YinglibaoSelectActivity;

import java.util.List;

public final class YinglibaoSelectHandler extends Handler {


	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) {
		case 0:{
			
			if(msg.obj != null){
				
				YinglibaoSelectActivity.bindAdapter(activity, (List<XjbFundInfo>)msg.obj);
			}
		}
			break;

		default:
			break;
		}
	}
	
	final YinglibaoSelectActivity activity;
    
    public YinglibaoSelectHandler(YinglibaoSelectActivity activity)
    {
    	super();
    	this.activity = activity;
    }

}
