/*
 * Routes taps on the account screen's rows to where they lead. Bank card and about open their
 * activities, and the quit row shows an exit confirmation whose LogoutConfirmListener reaches the
 * fragment through owner. The two password rows both open phone verification and differ only in a
 * code-type extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.AboutActivity;
import com.zenvivik.ylb.activity.BankCardActivity;
import com.zenvivik.ylb.activity.PhoneVerifyActivity;

final class AccountClickListener implements View.OnClickListener{

    /**
     * Fragment that supplies the Context for every intent and dialog here, and that starts the
     * activities.
     */
    final AccountFragment owner;
    
    AccountClickListener(AccountFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
    public void onClick(View v) {
        final int id = v.getId();
        if(id == R.id.account_bank_card){
            Intent intent = new Intent(owner.getActivity(), BankCardActivity.class);
            owner.startActivity(intent);
        }else  if(id == R.id.account_tv_about){
            Intent intent = new Intent(owner.getActivity(), AboutActivity.class);
            owner.startActivity(intent);
        }else if(id == R.id.account_tv_quit){
            // The dialog gets a listener bound to this instance, so the confirm step can reach
            // owner.owner for the app and the AccountListener.
            ExitConfirmDialog dialog = new ExitConfirmDialog(owner.getActivity());
            dialog.setListener(new LogoutConfirmListener(this));
            dialog.show();
        }else if(id == R.id.tv_login_pw){
        	Intent intent = new Intent(owner.getActivity(), PhoneVerifyActivity.class);
        	// The login-password row sends code type 1 and the trade-password row below sends 2.
        	// The same activity is opened, and this number is what differs.
        	intent.putExtra("BUNDLE_PARAM_PHONECODETYPE", 1);
        	owner.startActivity(intent);
        }else if(id == R.id.tv_trade_pw){
        	Intent intent = new Intent(owner.getActivity(), PhoneVerifyActivity.class);
        	intent.putExtra("BUNDLE_PARAM_PHONECODETYPE", 2);
        	owner.startActivity(intent);
        }
    }
    
}
