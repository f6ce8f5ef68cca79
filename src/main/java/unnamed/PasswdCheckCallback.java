/*
 * Handles the reply to a password check. When the activity accepts the response, it hands the
 * checked password back to the calling screen through the activity result and closes. The loading
 * dialog for the check request is shown in handleCancel and released in handleFinish.
 */
package unnamed;

import android.content.Intent;

import com.zenvivik.ylb.activity.PasswdCheckActivity;

public final class PasswdCheckCallback extends StringResponseHandler
{
	final PasswdCheckActivity activity;

	private final String password;

	public PasswdCheckCallback(PasswdCheckActivity activity, String password)
	{
		this.activity = activity;
		this.password = password;
	}

	@Override
	public final void handleCancel()
	{
		this.activity.showLoadingDialog(PasswdCheckActivity.getCheckRequest(this.activity));
	}

	@Override
	protected final void onSuccess(String response)
	{
		BaseResponse baseResp = JsonUtils.fromJson(response, BaseResponse.class);
		if (this.activity.isResponseOk(baseResp))
		{
			Intent intent = this.activity.getIntent();
			// The caller receives a true flag and the password it can reuse, both put on the
			// activity's own intent.
			intent.putExtra("check_result", true);
			intent.putExtra("check_passwd", this.password);
			// Result code 12 is what the caller must match to pick up these extras.
			this.activity.setResult(12, intent);
			this.activity.finish();
		}
	}

	@Override
	protected final void onError(int errCode, String errMsg)
	{
		// On error the screen stays open with a toast, so the user can try again.
		this.activity.app.showToast(errMsg);
	}

	@Override
	public final void handleFinish()
	{
		this.activity.unbindLoading(PasswdCheckActivity.getCheckRequest(this.activity));
	}
}
