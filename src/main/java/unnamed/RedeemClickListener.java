/*
 * Routes the redeem screen's clicks by view id. The bank row opens bank selection for a result,
 * passing the list type and the current index and handing the sell methods to the app object. The
 * commit button submits the redemption, and other ids do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BankSelectActivity;
import com.zenvivik.ylb.activity.RedeemActivity;

public final class RedeemClickListener implements android.view.View.OnClickListener {


	@Override
	public void onClick(View v) {
		
		int id = v.getId();
		if(id == R.id.redeem_ly_bank_select){
			
			// With no sell methods loaded, a tap on the bank row does nothing.
			if(RedeemActivity.getSellMethods(activity) != null){
				
				Intent intent = new Intent(activity,BankSelectActivity.class);
				
				intent.putExtra("type_banklist",RedeemActivity.getBankListType(activity));
				intent.putExtra("index_banklist",RedeemActivity.getSelectedBankIndex(activity));
				
				// The list reaches the selection screen through the app object rather than the
				// intent; request code 0 marks the returned result.
				activity.app.setLoanList(RedeemActivity.getSellMethods(activity));
				activity.startActivityForResult(intent, 0);
			}
			
		}
		else if(id == R.id.redeem_btn_commit){
			
			RedeemActivity.submitRedeem(activity);
		}
	}
	
	final RedeemActivity activity;

	public RedeemClickListener(RedeemActivity activity)
	{
		super();
		this.activity = activity;
	}
}
