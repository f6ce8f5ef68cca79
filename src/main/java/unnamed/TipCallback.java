/*
 * Sends the loaded know-more content string to the tip screen's handler as message 0, so it is
 * shown on that handler's thread.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.TipActivity;

public final class TipCallback extends KnowMorePresenter {


	@Override
	public void onKnowMoreLoaded(KnowMoreData data) {
		
		activity.handler.obtainMessage(0,data.getContent()).sendToTarget();
	}
	
	final TipActivity activity;

	public TipCallback(TipActivity tipactivity,BaseActivity baseactivity)
	{
		super(baseactivity);
		activity = tipactivity;
	}
}
