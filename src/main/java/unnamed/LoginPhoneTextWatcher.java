/*
 * Shows the login-name clear control while the login-name field holds any text, and hides it when
 * the field is empty. Only afterTextChanged acts; the other two TextWatcher callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenvivik.ylb.activity.LoginActivity;

public final class LoginPhoneTextWatcher implements TextWatcher
{
	final LoginActivity activity;

	public LoginPhoneTextWatcher(LoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
		// The check runs after every edit, so deleting the last character hides the control at
		// once.
		if (s.length() > 0)
			LoginActivity.getClearLoginNameView(this.activity).setVisibility(View.VISIBLE);
		else
			LoginActivity.getClearLoginNameView(this.activity).setVisibility(View.GONE);
	}
}
