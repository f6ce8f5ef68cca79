/*
 * Routes the password-check dialog's buttons by view id: cancel closes the screen without setting
 * a result, and confirm starts the password check.
 */
package unnamed;

import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.PasswdCheckActivity;

public final class PasswdCheckClickListener implements View.OnClickListener
{
	final PasswdCheckActivity activity;

	public PasswdCheckClickListener(PasswdCheckActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		int id = view.getId();
		if (id == R.id.cancel)
			this.activity.finish();
		else if (id == R.id.confirm)
			PasswdCheckActivity.checkPasswd(this.activity);
	}
}
