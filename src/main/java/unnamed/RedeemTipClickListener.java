/*
 * Opens the tip screen with the presenter result's know-more value as the tip type. The
 * presenter's result must already be loaded, because it is read on each click without a check.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.activity.RedeemActivity;
import com.zenvivik.ylb.activity.TipActivity;

public final class RedeemTipClickListener implements android.view.View.OnClickListener {


	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(activity,TipActivity.class);
		
		intent.putExtra(TipActivity.TIP_TYPE_KEY,RedeemActivity.getPresenter(activity).result.getKnowmore());
		activity.startActivity(intent);
	}
	
	final RedeemActivity activity;

	public RedeemTipClickListener(RedeemActivity activity)
	{
		super();
		this.activity = activity;
	}
}
