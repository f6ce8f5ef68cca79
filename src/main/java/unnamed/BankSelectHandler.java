/*
 * Receives messages for BankSelectActivity. For what 0 with a non-null object, it casts the object
 * to BankCardData and shows it; any other code does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.BankSelectActivity;

public final class BankSelectHandler
	extends Handler
{
	final BankSelectActivity activity;

	public BankSelectHandler(BankSelectActivity act)
	{
		activity = act;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 0:
				if (msg.obj != null)
					BankSelectActivity.showBankCards(activity, (BankCardData) msg.obj);
		}
	}
}
