/*
 * Handles the province-list reply for BoundCardOfBankActivity. On ret 0, the list is stored on the
 * activity and copied into the global AppState.provinceList, and a BankPlaceFragment is switched
 * in. Any other ret only shows the server message. The loading state is tied to the activity's
 * current request.
 */
package unnamed;

import com.zenvivik.ylb.activity.BoundCardOfBankActivity;

public final class BoundCardDataCallback
	extends StringResponseHandler
{
	final BoundCardOfBankActivity activity;
	
	public BoundCardDataCallback(BoundCardOfBankActivity actv)
	{
		activity = actv;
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
		ItemListResponse result = JsonUtils.fromJson(response, ItemListResponse.class);
		if (result.getRet() == 0)
		{			
			BoundCardOfBankActivity.setProvinceList(activity, result.getData());
			// AppState gets the same list reference the activity now holds, and it is set before
			// the fragment is switched in.
			AppState.provinceList = BoundCardOfBankActivity.getProvinceList(activity);
			BankPlaceFragment fragment = new BankPlaceFragment();
			activity.switchFragment(fragment);

		} else if (result.getRet() > 0)
		{
			activity.app.showToast(result.getMsg());
		} else if (result.getRet() < 0)
		{
			activity.app.showToast(result.getMsg());
		}
	}
	

}
