/*
 * On click, a logged-in user triggers a user-info request and a FundActionHandler for the held
 * action is set as the result listener. Otherwise the login screen opens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.activity.LoginActivity;

public final class LoginCheckClickListener implements View.OnClickListener {
	final ActivityAction action;

	public LoginCheckClickListener(ActivityAction action) {
		this.action = action;
	}

	@Override
	public final void onClick(View view) {
		if (action.activity.isLoggedIn()) {
			action.activity.requestUserInfo();
			action.activity.setResultListener(new FundActionHandler(action));
		} else {
			Intent i = new Intent(action.activity, LoginActivity.class);
			action.activity.startActivity(i);
		}
	}
}
