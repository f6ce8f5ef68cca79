/*
 * Delivers deposit-plan results to the add-deposit-plan screen on this handler's thread. Code 0
 * carries fund data to bind into the screen, and code 1 carries the first date to set. A message
 * with a null payload, or with any other code, is dropped without effect.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.AddDepositPlanActivity;

public final class AddDepositPlanHandler extends Handler
{
	final AddDepositPlanActivity activity;

	public AddDepositPlanHandler(AddDepositPlanActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 0:
			// The cast relies on the sender pairing code 0 with an XjbFundData payload.
			if (msg.obj != null)
				AddDepositPlanActivity.bindPlanData(this.activity, (XjbFundData) msg.obj);
			break;
		case 1:
			if (msg.obj != null)
				AddDepositPlanActivity.setFirstDate(this.activity, (DateData) msg.obj);
			break;
		default:
			break;
		}
	}
}
