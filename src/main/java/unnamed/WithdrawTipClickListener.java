/*
 * Opens the tip screen with the know-more value from the trade presenter's bank info. The take
 * info and its bank info must already be loaded, because both are read directly on each click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.activity.TipActivity;
import com.zenvivik.ylb.activity.WithdrawActivity;

public final class WithdrawTipClickListener implements android.view.View.OnClickListener {


	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(activity,TipActivity.class);
		
		intent.putExtra(TipActivity.TIP_TYPE_KEY,WithdrawActivity.getTradePresenter(activity).takeInfo.getBankinfo().getKnowmore());
		activity.startActivity(intent);
	}
	
	final WithdrawActivity activity;

	public WithdrawTipClickListener(WithdrawActivity activity)
	{
		super();
		this.activity = activity;
	}
}
