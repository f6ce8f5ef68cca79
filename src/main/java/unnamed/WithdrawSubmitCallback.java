/*
 * Handles the withdraw submission response. When the activity accepts the parsed response, it
 * shows a toast, broadcasts the refresh action, sets RESULT_OK for the caller and finishes. If the
 * response is not accepted, the screen stays open. Transport errors show their message, and the
 * loading dialog for the withdraw request is shown in handleCancel and released in handleFinish.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.zenvivik.ylb.activity.WithdrawActivity;

public final class WithdrawSubmitCallback extends StringResponseHandler {


	@Override
	public void handleCancel() {
		activity.showLoadingDialog(WithdrawActivity.getWithdrawRequest(activity));
	}
	
	@Override
	protected void onSuccess(String content) {
		
		BaseResponse response = JsonUtils.fromJson(content,BaseResponse.class);
		
		if(activity.isResponseOk(response)){
			
			activity.app.showToast("提交成功！");
			activity.sendBroadcast(new Intent("com.zenvivik.ylb.action.refresh"));
			
			// setResult comes before finish so that the caller receives RESULT_OK.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}
	
	@Override
	protected void onError(int errno, String msg) {
		activity.app.showToast(msg);
	}

	@Override
	public void handleFinish() {
		
		activity.unbindLoading(WithdrawActivity.getWithdrawRequest(activity));
	}
	
    final WithdrawActivity activity;
	
	public WithdrawSubmitCallback(WithdrawActivity activity)
	{
		super();
		this.activity = activity;
	}

}
