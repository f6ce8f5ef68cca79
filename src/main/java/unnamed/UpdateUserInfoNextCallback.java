/*
 * Handles the response to the activity's real-name request. A ret of 0 branches on the activity's
 * update type. Reset password goes home. Real name clears the id-number flag, saves the session
 * and opens bank binding when openstatus is 0. Any other type opens login when GlobalFlags.enabled
 * is set, then shows a success toast. A positive or negative ret shows the server message, and
 * transport errors show their message. handleCancel shows and handleFinish releases the loading
 * dialog bound to the real-name request.
 */
package unnamed;

import android.content.Intent;

import com.zenvivik.ylb.activity.BoundCardOfBankActivity;
import com.zenvivik.ylb.activity.LoginActivity;
import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

public final class UpdateUserInfoNextCallback extends StringResponseHandler {


	@Override
	public void handleCancel() {
		
		activity.showLoadingDialog(UpdateUserInfoActivity.getRealNameRequest(activity));
	}
	
	@Override
	protected void onSuccess(String content) {
		
		BaseResponse base = JsonUtils.fromJson(content,
				BaseResponse.class);
		
		if(base.getRet() == 0){
			
			if(UpdateUserInfoActivity.getUpdateType(activity) == UpdateUserInfoActivity.UPDATE_TYPE_RESET_PASSWORD){
				
				activity.goHome();
			}
			else if(UpdateUserInfoActivity.getUpdateType(activity) == UpdateUserInfoActivity.UPDATE_TYPE_REALNAME){
				
				UserInfo.getInstance().setNeedidnumber(0);
				activity.app.saveSession();
				
				int openstatus = UserInfo.getInstance().getOpenstatus();
				
				if(openstatus == 0)
				{
					// The activity's own intent is reused with its class swapped, so its extras
					// carry over to the next screen.
					Intent intentWork = activity.getIntent();
					intentWork.setClass(activity, BoundCardOfBankActivity.class);
					activity.startActivity(intentWork);
				}
				else
					activity.finish();
			}
			else{
				
				if(GlobalFlags.enabled)
				{
					Intent intent = activity.getIntent();
					intent.setClass(activity,LoginActivity.class);
					activity.startActivity(intent);
				}
				
				activity.app.showToast("操作成功");
			}
			
			// Runs after every ret-0 branch, including those that just started another screen, so
			// this screen always closes on success.
			activity.finish();
		}
		else if(base.getRet() > 0){
			
			activity.app.showToast(base.getMsg());
			
		}
		else if(base.getRet() < 0){
			
			activity.app.showToast(base.getMsg());
			
		}
	}
	@Override
	protected void onError(int errno, String msg) {
		
		activity.app.showToast(msg);
	}
	
	@Override
	public void handleFinish() {
		
		activity.unbindLoading(UpdateUserInfoActivity.getRealNameRequest(activity));
	}
	
	final UpdateUserInfoActivity activity;

	public UpdateUserInfoNextCallback(UpdateUserInfoActivity activity)
	{
		super();
		this.activity = activity;
	}
}
