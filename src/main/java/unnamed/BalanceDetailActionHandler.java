package unnamed;

import android.content.Intent;

import com.zenvivik.ylb.activity.BalanceDetailActivity;
import com.zenvivik.ylb.activity.BoundCardOfBankActivity;
import com.zenvivik.ylb.activity.PhoneVerifyActivity;
import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

public final class BalanceDetailActionHandler implements ActionCallback {

	final BalanceDetailActivity activity;

	private BalanceDetailActionHandler(BalanceDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored. It only gives this constructor a signature distinct from the
	 * private one.
	 */
	BalanceDetailActionHandler(BalanceDetailActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public final void onAction(int action) {
		switch (action) {
		case 333:
			BalanceDetailActivity.openWithdraw(activity, BalanceDetailActivity.getSelectedFund(activity).getFundname(), BalanceDetailActivity.getSelectedFund(activity).getFundcode());
			break;
		case 222:
			// A value of 0 goes to card binding. Any other value opens the user info screen with
			// update type 5.
			if (UserInfo.getInstance().getNeedidnumber() == 0) {
				Intent intent2 = new Intent(activity,
						BoundCardOfBankActivity.class);
				activity.startActivity(intent2);
			} else {
				Intent intent2 = new Intent(activity,
						UpdateUserInfoActivity.class);
				intent2.putExtra(
						"BUNDLE_PARAM_UPDATE_TYPE",
						5);
				activity.startActivity(intent2);
			}
			break;
		case 444:
			Intent intent2 = new Intent(activity,
					PhoneVerifyActivity.class);
			// Opens phone verification with code type 2.
			intent2.putExtra("BUNDLE_PARAM_PHONECODETYPE",
					2);
			activity.startActivity(intent2);
			break;
		default:
		}
	}
}
