/*
 * Empties the login screen's login-name field when its clear control is clicked.
 */
package unnamed;

import android.view.View;

import com.zenvivik.ylb.activity.LoginActivity;

public final class LoginClearPhoneListener implements View.OnClickListener
{
	final LoginActivity activity;

	public LoginClearPhoneListener(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		LoginActivity.getLoginName(this.activity).setText(null);
	}
}
