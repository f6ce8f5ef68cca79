/*
 * Empties the login screen's password field when its clear control is clicked.
 */
package unnamed;

import android.view.View;

import com.zenvivik.ylb.activity.LoginActivity;

public final class LoginClearPasswordListener implements View.OnClickListener
{
	final LoginActivity activity;

	public LoginClearPasswordListener(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		LoginActivity.getPasswd(this.activity).setText(null);
	}
}
