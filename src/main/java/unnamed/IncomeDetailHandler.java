/*
 * Applies income data to the income-detail screen on this handler's thread. Only code 0 with a
 * non-null ProfitData payload has an effect, and that payload comes from IncomeDetailCallback;
 * other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.IncomeDetailActivity;

public final class IncomeDetailHandler extends Handler
{
	final IncomeDetailActivity activity;

	public IncomeDetailHandler(IncomeDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 0:
			if (msg.obj != null)
				IncomeDetailActivity.showIncomeDetail(this.activity, (ProfitData) msg.obj);
			break;
		default:
			break;
		}
	}
}
