/*
 * Forwards a bank-card list result to BankSelectActivity's handler as a what-0 message, so
 * BankSelectHandler shows the list. Error codes are ignored.
 */
package unnamed;

import com.zenvivik.ylb.activity.BankSelectActivity;
import com.zenvivik.ylb.activity.BaseActivity;

public final class BankSelectCallback
	extends BankListRequest
{
	final BankSelectActivity bankSelectActivity;

	public BankSelectCallback(BankSelectActivity activity, BaseActivity baseActivity)
	{
		super(baseActivity);
		bankSelectActivity = activity;
	}

	@Override
	public final void onErrorCode(int errorCode)
	{
	}

	@Override
	public final void onResult(BankCardData data)
	{
		// The data travels as the message object, and the handler drops a null result.
		BankSelectActivity.getHandler(bankSelectActivity).obtainMessage(0, data).sendToTarget();
	}

}
