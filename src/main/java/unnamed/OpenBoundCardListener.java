package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.activity.BankSelectActivity;
import com.zenvivik.ylb.activity.BoundCardOfBankActivity;

public final class OpenBoundCardListener
	implements View.OnClickListener
{
	final BankSelectActivity activity;

	public OpenBoundCardListener(BankSelectActivity actv)
	{
		activity = actv;
	}

	/**
	 * Opens the bound-card screen on top of this one. This activity is not finished here.
	 */
	@Override
	public final void onClick(View paramView)
	{
		Intent localIntent = new Intent(activity, BoundCardOfBankActivity.class);
		activity.startActivity(localIntent);
	}

}
