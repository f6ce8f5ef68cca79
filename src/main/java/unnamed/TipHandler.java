/*
 * Renders any non-null payload as HTML into the tip view, whatever the message code is;
 * TipCallback supplies that string as message 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.zenvivik.ylb.activity.TipActivity;

public final class TipHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		if(msg.obj != null){
			TipActivity.getTipView(activity).setText(Html.fromHtml((String)msg.obj));
		}
	}
	
	final TipActivity activity;
    
    public TipHandler(TipActivity tipactivity)
    {
    	super();
    	activity = tipactivity;
    }
}
