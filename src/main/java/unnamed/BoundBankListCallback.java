/*
 * Handles the fast-bind channel list reply. The parsed response is stored on
 * BoundCardOfBankActivity and read back from there. On success, the channel list goes into a
 * BoundBankFragment's arguments, and the response's request id is saved on the activity. The
 * loading dialog is keyed to the activity's fast-bind list request.
 */
package unnamed;

import android.os.Bundle;

import com.zenvivik.ylb.activity.BoundCardOfBankActivity;

import java.io.Serializable;
import java.util.List;

public final class BoundBankListCallback
	extends StringResponseHandler
{
	final BoundCardOfBankActivity activity;
	
	private List<QuickPayChannel> boundBanks;
	
	public BoundBankListCallback(BoundCardOfBankActivity actv)
	{
		activity = actv;
	}

	@Override
	public final void handleCancel()
	{
		activity.showLoadingDialog(BoundCardOfBankActivity.getFastBindListRequest(activity));
	}

	@Override
	public final void handleFinish()
	{
		activity.unbindLoading(BoundCardOfBankActivity.getFastBindListRequest(activity));
	}

	@Override
	protected final void onError(int errorCode, String errorMessage)
	{
		activity.app.showToast(errorMessage);
	}
	
	@Override
	protected final void onSuccess(String response)
	{
		// The response is stored first, so every later read in this method goes through the
		// activity's copy.
		BoundCardOfBankActivity.setFastBindListResponse(activity, JsonUtils.fromJson(response, QuickPayChannelResponse.class));

		if (BoundCardOfBankActivity.getFastBindListResponse(activity).getRet() == 0)
		{
			boundBanks = BoundCardOfBankActivity.getFastBindListResponse(activity).getData().getList();
			BoundCardOfBankActivity.setRequestId(activity, BoundCardOfBankActivity.getFastBindListResponse(activity).getData().getRequestid());
			
			BoundBankFragment fragment = new BoundBankFragment();

			Bundle bundle = new Bundle();
			// The list is passed under the key MyBoundBankResult, and the fragment must read it
			// with the same key. The cast works only if the list's runtime type is Serializable.
			bundle.putSerializable("MyBoundBankResult", (Serializable) boundBanks);
			fragment.setArguments(bundle);

			activity.switchFragment(fragment);
			
		} else if (BoundCardOfBankActivity.getFastBindListResponse(activity).getRet() > 0)
		{
			activity.app.showToast(BoundCardOfBankActivity.getFastBindListResponse(activity).getMsg());
		} else if (BoundCardOfBankActivity.getFastBindListResponse(activity).getRet() < 0)
		{
			activity.app.showToast(BoundCardOfBankActivity.getFastBindListResponse(activity).getMsg());
		} 
	}

}
