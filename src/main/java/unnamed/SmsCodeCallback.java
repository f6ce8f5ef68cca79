/*
 * Handles the send-SMS-code reply. On ret 0, it stores a new CountdownTask on the activity and
 * runs it with the response's quicksmstime value. Any non-zero ret shows the server message. The
 * loading state is tied to the activity's current request.
 */
package unnamed;

import com.zenvivik.ylb.activity.BoundCardOfBankActivity;

public final class SmsCodeCallback
	extends StringResponseHandler
{
	final BoundCardOfBankActivity activity;
	
	public SmsCodeCallback(BoundCardOfBankActivity act)
	{
		activity=act;
	}

	@Override
	public final void handleCancel()
	{
		activity.showLoadingDialog(BoundCardOfBankActivity.getCurrentRequest(activity));
	}

	@Override
	public final void handleFinish()
	{
		activity.unbindLoading(BoundCardOfBankActivity.getCurrentRequest(activity));
	}

	@Override
	protected final void onError(int errorCode, String errorMessage)
	{
		activity.app.showToast(errorMessage);
	}

	@Override
	protected final void onSuccess(String response)
	{
		SmsLimitResponse result = JsonUtils.fromJson(response, SmsLimitResponse.class);
		if (result.getRet() == 0)
		{
			// The task is stored before it runs, so the click handler can find it and cancel it on
			// the next send request.
			BoundCardOfBankActivity.setSendTask(activity, new CountdownTask(activity));
			int timeout = result.getData().getQuicksmstime();
			// The timeout is passed in as the task's single Integer argument.
			BoundCardOfBankActivity.getSendTask(activity).execute(new Integer[]{Integer.valueOf(timeout)});
		} else if (result.getRet() > 0)
		{
			activity.app.showToast(result.getMsg());
		} else if (result.getRet() < 0)
		{
			activity.app.showToast(result.getMsg());
		} 
	}

}
