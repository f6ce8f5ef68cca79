/*
 * Routes withdraw screen clicks by view id. The bank row opens bank selection with list type 2,
 * the current bank index and the fund code, and waits for a result under request code 14. The
 * commit button submits the withdrawal; other ids are ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BankSelectActivity;
import com.zenvivik.ylb.activity.WithdrawActivity;

public final class WithdrawClickListener implements android.view.View.OnClickListener {


	@Override
	public void onClick(View v) {
		
		int id = v.getId();
		
		if(id == R.id.withdraw_ly_bank_select){
			
			Intent intent = new Intent(activity,BankSelectActivity.class);
			
			intent.putExtra("type_banklist",2);
			intent.putExtra("index_banklist",WithdrawActivity.getBankIndex(activity));
			intent.putExtra("fundcode",WithdrawActivity.getFundCode(activity));
			
			activity.startActivityForResult(intent, 14);
		}
		else if(id == R.id.withdraw_btn_commit){
			
			WithdrawActivity.submitWithdraw(activity);
		}
	}
	
	final WithdrawActivity activity;
	
	public WithdrawClickListener(WithdrawActivity activity)
	{
		super();
		this.activity = activity;
	}
}
