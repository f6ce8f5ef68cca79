/*
 * Handles the login screen's buttons by view id. The handler logs in, opens registration, or
 * starts password recovery through phone verification. On the title-bar back button it can clear
 * the stored login and open the home screen, as the AppState flags direct, before closing the
 * login screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.HomeActivity;
import com.zenvivik.ylb.activity.LoginActivity;
import com.zenvivik.ylb.activity.PhoneVerifyActivity;
import com.zenvivik.ylb.activity.RegistActivity;
import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

public final class LoginClickListener implements View.OnClickListener
{
	final LoginActivity activity;

	public LoginClickListener(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		final int id = view.getId();

		if (id == R.id.login)
		{
			LoginActivity.doLogin(this.activity);
		}
		else if (id == R.id.regist)
		{
			Intent intent = new Intent(this.activity, RegistActivity.class);
			this.activity.startActivity(intent);
		}
		else if (id == R.id.forget_pass)
		{
			Intent intent = new Intent(this.activity, PhoneVerifyActivity.class);
			// Recovery opens phone verification with code type 0, paired with the find-password
			// update type.
			intent.putExtra("BUNDLE_PARAM_PHONECODETYPE", 0);
			intent.putExtra("BUNDLE_PARAM_UPDATE_TYPE", UpdateUserInfoActivity.UPDATE_TYPE_FIND_PASSWORD1);
			this.activity.startActivity(intent);
		}
		else if (id == R.id.title_ly_left)
		{
			// The stored login and the loan list are cleared together, so no loan data stays
			// behind once the session is gone.
			if (AppState.needLogout)
			{
				this.activity.app.clearLogin();
				this.activity.app.setLoanList(null);
			}
			if (AppState.needHome)
			{
				Intent intent = new Intent(this.activity, HomeActivity.class);
				this.activity.startActivity(intent);
				// The flag is reset after one use, so a later back press only closes the screen.
				AppState.needHome = false;
			}
			this.activity.finish();
		}
	}
}
