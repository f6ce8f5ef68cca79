/*
 * Handles the server reply to the real-name submission from RegistStep3Fragment: errors become a
 * toast, and an accepted reply clears the ID-info flag, persists the session and user id, and
 * closes the screen.
 */
package unnamed;

import android.app.Activity;

final class CompleteInfoCallback extends StringResponseHandler
{
	
	final RegistStep3Fragment fragment;
	
	CompleteInfoCallback(RegistStep3Fragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	protected final void onError(int errorCode, String errorMessage)
	{
		fragment.app.showToast(errorMessage);
	}

	protected final void onSuccess(String response)
	{
		BaseResponse result = JsonUtils
						.fromJson(response, BaseResponse.class);
		if (fragment.handleResponse(result))
		{
			UserInfo.getInstance().setHasidinfo(0);
			fragment.app.saveSession();
			fragment.app.saveUserId(UserInfo.getInstance().getUserid());
			// getActivity returns null once the fragment is detached, which can happen before the
			// asynchronous reply arrives, so finish is guarded.
			Activity activity = fragment.getActivity();
			if (activity != null)
			{
				activity.finish();
			}
		}
	}

	public final void handleCancel()
	{
		fragment.showLoading(fragment.submitRequest);
	}

	public final void handleFinish()
	{
		fragment.detachRequest(fragment.submitRequest);
	}
}
