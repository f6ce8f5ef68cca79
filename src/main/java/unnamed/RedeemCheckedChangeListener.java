/*
 * Ties the redeem amount field to a checkbox. When it is checked, the field is disabled and filled
 * with the selected sell method's T+1 available amount, or with "0.00" when there are no sell
 * methods. When it is unchecked, the field is enabled again.
 */
package unnamed;

import android.widget.CompoundButton;

import java.util.List;

import com.zenvivik.ylb.activity.RedeemActivity;

public final class RedeemCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {


	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		
		if(isChecked){
			
			// redeem everything: lock the input to the available amount
			RedeemActivity.getValueEdit(activity).setEnabled(false);
			
			// With no sell method the available amount is 0.00, as the screen shows.
			List methods = RedeemActivity.getSellMethods(activity);
			if (methods == null || methods.isEmpty()) {
				RedeemActivity.getValueEdit(activity).setText("0.00");
				return;
			}
			// The sell method is taken from the presenter's result list at the selected bank
			// index, so that index must be within that list's range.
			BuyOrderInfo orderInfo = RedeemActivity.getPresenter(activity).result.getSellmethods().get(RedeemActivity.getSelectedBankIndex(activity));
			
			String avaiableValue = orderInfo.getBank().getT1available();
			RedeemActivity.getValueEdit(activity).setText(avaiableValue);
		}
		else{
			
			// Unchecking re-enables editing but keeps the amount that was filled in.
			RedeemActivity.getValueEdit(activity).setEnabled(true);
		}
	}
	
	final RedeemActivity activity;

	public RedeemCheckedChangeListener(RedeemActivity activity)
	{
		super();
		this.activity = activity;
	}
}
