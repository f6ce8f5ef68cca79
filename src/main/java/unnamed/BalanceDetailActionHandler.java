/*
 * Routes numeric action codes to the next screen. 333 opens a withdrawal for the fund currently
 * selected in the balance-detail screen. 222 starts either bank-card binding or a real-name
 * update, depending on the user's state. 444 opens phone verification, and any other code does
 * nothing.
 */
package unnamed;

import android.content.Intent;

import com.zenvivik.ylb.activity.BalanceDetailActivity;
import com.zenvivik.ylb.activity.BoundCardOfBankActivity;
import com.zenvivik.ylb.activity.PhoneVerifyActivity;
import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

public final class BalanceDetailActionHandler implements ActionCallback {

	final BalanceDetailActivity activity;

	BalanceDetailActionHandler(BalanceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAction(int action) {
		switch (action) {
		case 333:
			BalanceDetailActivity.openWithdraw(activity, BalanceDetailActivity.getSelectedFund(activity).getFundname(), BalanceDetailActivity.getSelectedFund(activity).getFundcode());
			break;
		case 222:
			// When getNeedidnumber() returns 0 the user goes straight to card binding. Any other
			// value opens the user-info update screen with the real-name update type as an extra.
			if (UserInfo.getInstance().getNeedidnumber() == 0) {
				Intent intent = new Intent(activity,
						BoundCardOfBankActivity.class);
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent(activity,
						UpdateUserInfoActivity.class);
				intent.putExtra(
						"BUNDLE_PARAM_UPDATE_TYPE",
						UpdateUserInfoActivity.UPDATE_TYPE_REALNAME);
				activity.startActivity(intent);
			}
			break;
		case 444:
			Intent intent = new Intent(activity,
					PhoneVerifyActivity.class);
			intent.putExtra("BUNDLE_PARAM_PHONECODETYPE",
					2);
			activity.startActivity(intent);
			break;
		default:
		}
	}
}
