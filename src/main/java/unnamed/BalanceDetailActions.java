/*
 * Turns numeric action codes from the balance detail screen into navigation. Code 222 opens
 * bank-card binding when UserInfo's needidnumber is 0 and the real-name update form otherwise, 333
 * opens a deposit for the fund selected on the activity, and 444 opens phone verification with
 * code type 2. Any other code does nothing.
 */
package unnamed;

import android.content.Intent;

import com.zenvivik.ylb.activity.BalanceDetailActivity;
import com.zenvivik.ylb.activity.BoundCardOfBankActivity;
import com.zenvivik.ylb.activity.PhoneVerifyActivity;
import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

public final class BalanceDetailActions implements ActionCallback {
	/**
	 * Serves both as the Intent context and as the launcher for each target screen.
	 */
	final BalanceDetailActivity activity;

	BalanceDetailActions(BalanceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAction(int type) {
		switch (type) {
		case 222:
			if (UserInfo.getInstance().getNeedidnumber() == 0) {
				Intent intent = new Intent(activity, BoundCardOfBankActivity.class);
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent(activity, UpdateUserInfoActivity.class);
				intent.putExtra("BUNDLE_PARAM_UPDATE_TYPE", UpdateUserInfoActivity.UPDATE_TYPE_REALNAME);
				activity.startActivity(intent);
			}
			break;
		case 333:
			BalanceDetailActivity.openDeposit(activity, BalanceDetailActivity.getSelectedFund(activity).getFundname(),
					BalanceDetailActivity.getSelectedFund(activity).getFundcode());
			break;
		case 444:
			Intent intent = new Intent(activity, PhoneVerifyActivity.class);
			intent.putExtra("BUNDLE_PARAM_PHONECODETYPE", 2);
			activity.startActivity(intent);
			break;
		default:
			break;
		}
	}

}
