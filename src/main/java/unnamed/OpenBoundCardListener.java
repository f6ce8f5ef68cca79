/*
 * Click listener on BankSelectActivity that starts BoundCardOfBankActivity with a plain intent
 * carrying no extras. The selection activity is not finished.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.activity.BankSelectActivity;
import com.zenvivik.ylb.activity.BoundCardOfBankActivity;

public final class OpenBoundCardListener
	implements View.OnClickListener
{
	final BankSelectActivity activity;

	public OpenBoundCardListener(BankSelectActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(activity, BoundCardOfBankActivity.class);
		activity.startActivity(intent);
	}

}
