/*
 * Relays the presell presenter's two results to the redeem screen's handler so the screen handles
 * them on the handler's thread: detail data goes out as message 1 and result data as message 0.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.RedeemActivity;

public final class RedeemCallback extends PresellPresenter {


	@Override
	public void onDetailLoaded(LiquidationData data) {
		
		RedeemActivity.getHandler(activity).obtainMessage(1,data).sendToTarget();
	}

	

	@Override
	public void onResultLoaded(MoneySellData result) {
		
		RedeemActivity.getHandler(activity).obtainMessage(0,result).sendToTarget();
	}
	
	final RedeemActivity activity;

	public RedeemCallback(RedeemActivity activity,BaseActivity baseactivity)
	{
		super(baseactivity);
		this.activity = activity;
	}
}
