/*
 * Handles the bind-card reply for BoundCardOfBankActivity and ties the loading dialog to the
 * activity's current request.
 */
package unnamed;

import com.zenvivik.ylb.activity.BoundCardOfBankActivity;

public final class BindCardCallback
	extends StringResponseHandler
{
	final BoundCardOfBankActivity activity;

	public BindCardCallback(BoundCardOfBankActivity act)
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
		BaseResponse result = JsonUtils.fromJson(response, BaseResponse.class);
		// A ret of 0 marks the user's open status as 1 and saves the session. It does this before
		// finishing the activity, then shows the success toast.
		if (result.getRet() == 0)
		{
			UserInfo userInfo = UserInfo.getInstance();
			userInfo.setOpenstatus(1);
			activity.app.saveSession();
			activity.finish();
			activity.app.showToast("恭喜您，绑卡成功");
		} else 
		{
			// Any other ret shows the server message and switches to a new RegistSuccessFragment.
			// The static registSuccess flag is set to false before that fragment is created.
			activity.app.showToast(result.getMsg());
			RegistSuccessFragment.registSuccess = false;
			activity.switchFragment(new RegistSuccessFragment());
		} 
		
	}

}
