/*
 * Handles the phone-verification screen's buttons by view id. Back closes the screen, the code
 * button asks for a verification code, and next submits the entered code.
 */
package unnamed;

import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.PhoneVerifyActivity;

public final class PhoneVerifyClickListener implements View.OnClickListener
{
	final PhoneVerifyActivity activity;

	public PhoneVerifyClickListener(PhoneVerifyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		final int id = v.getId();

		if (id == R.id.title_ly_left)
		{
			// Type 3 is the code LoginResultCallback uses when the server demands a mobile number.
			// Leaving at that point resets the UserInfo that the login has just filled.
			if (PhoneVerifyActivity.getPhoneCodeType(this.activity) == 3)
				UserInfo.getInstance().reset();
			this.activity.finish();
		}
		else if (id == R.id.bt_revcode)
		{
			PhoneVerifyActivity.sendVerifyCode(this.activity);
		}
		else if (id == R.id.next_step)
		{
			PhoneVerifyActivity.submitVerifyCode(this.activity);
		}
	}
}
