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

	protected final void onError(int i, String s)
	{
		fragment.app.showToast(s);
	}

	protected final void onSuccess(String s)
	{
		BaseResponse basereponse = (BaseResponse) JsonUtils
						.fromJson(s, BaseResponse.class);
		if (fragment.handleResponse(basereponse))
		{
			UserInfo.getInstance().setHasidinfo(0);
			fragment.app.saveSession();
			fragment.app.saveUserId(UserInfo.getInstance().getUserid());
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
