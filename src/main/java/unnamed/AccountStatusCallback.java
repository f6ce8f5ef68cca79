/*
 * Handles the account-status reply. It parses the JSON and copies the ID-number and trade-password
 * flags into the shared user session, then saves that session. It then tells the activity's result
 * listener which step comes next, using a numeric code.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

public final class AccountStatusCallback
	extends StringResponseHandler
{
	final BaseActivity activity;

	public AccountStatusCallback(BaseActivity actv)
	{
		activity = actv;
	}

	@Override
	public final void handleCancel()
	{
	}

	@Override
	public final void handleFinish()
	{
	}

	@Override
	protected final void onError(int errorCode, String errorMessage)
	{
		activity.app.showToast(errorMessage);
	}

	@Override
	protected final void onSuccess(String response)
	{
		AccountInfoResponse accountStatus = JsonUtils.fromJson(response, AccountInfoResponse.class);
		// A response the activity rejects stops here, so no flags are saved and the listener gets
		// no code.
		if (!activity.isResponseOk(accountStatus))
			return;
		
		UserInfo.getInstance().setNeedidnumber(accountStatus.getData().getNeedidnumber());
		UserInfo.getInstance().setNeedtradepwd(accountStatus.getData().getNeedtradepassword());
		activity.app.saveSession();
		AppState.prMobile = accountStatus.getData().getPrmobile();
		
		// Report the next step by code: 222, 333 or 444
		ActionCallback callback = activity.resultListener;
		// The values are read back from the saved session, so the open status is whatever was
		// stored before. For example, needtradepwd 0 with openstatus 0 gives 222, and needtradepwd
		// 0 with openstatus 1 gives 333.
		UserInfo info = activity.app.loadSession();
		if (info.getNeedtradepwd() == 0)
		{
			if (info.getOpenstatus() == 0)
				callback.onAction(222);
			else
				callback.onAction(333);
		} else
		{
			// The global flag is set before 444 is reported.
			AppState.needTradePwd = true;
			callback.onAction(444);
		}
	}

}
