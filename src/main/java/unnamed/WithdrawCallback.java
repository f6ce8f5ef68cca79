/*
 * Posts loaded withdrawal info to the withdraw screen's UI handler as message 0, where
 * WithdrawHandler binds the bank details on the handler's thread.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.WithdrawActivity;

public final class WithdrawCallback extends TakePresenter {


	@Override
	public void onTakeInfoLoaded(TakeData takeInfo) {
		
		WithdrawActivity.getUiHandler(activity).obtainMessage(0,takeInfo).sendToTarget();
	}
	
	final WithdrawActivity activity;

	public WithdrawCallback(WithdrawActivity activity, BaseActivity baseactivity)
	{
		super(baseactivity);
		this.activity = activity;
	}
}
