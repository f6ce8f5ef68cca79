/*
 * Stores the loaded funds on the activity and on the app object, then posts them to the UI handler
 * as message 0 so the adapter is bound on the handler's thread.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.YinglibaoSelectActivity;

import java.util.List;

public final class YinglibaoSelectCallback extends XjbFundInfoPresenter {


	@Override
	public void onFundsLoaded(List<XjbFundInfo> funds) {
		
		YinglibaoSelectActivity.setFunds(activity, funds);
		
		activity.app.setFundList(funds);
		
		YinglibaoSelectActivity.getUiHandler(activity).obtainMessage(0,funds).sendToTarget();
	}
	
	final YinglibaoSelectActivity activity;

	public YinglibaoSelectCallback(YinglibaoSelectActivity activity, BaseActivity baseactivity)
	{
		super(baseactivity);
		this.activity = activity;
	}
}
