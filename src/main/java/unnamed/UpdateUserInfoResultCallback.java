/*
 * Handles the response to the activity's password request; the type given at construction decides
 * what a ret of 0 does. 0 opens login. 1 sets the logout flag, clears the login and opens login
 * with FLAG_ACTIVITY_CLEAR_TOP. 2 clears the trade-password flag, saves the session and may
 * continue to real name or bank binding. 4 clears the merge flag and runs the image-lock check. A
 * nonzero ret or a transport error shows a message.
 */
package unnamed;

import android.content.Intent;

import com.zenvivik.ylb.activity.BoundCardOfBankActivity;
import com.zenvivik.ylb.activity.LoginActivity;
import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

public final class UpdateUserInfoResultCallback extends StringResponseHandler {


	@Override
	public void handleCancel() {
		
		activity.showLoadingDialog(UpdateUserInfoActivity.getPasswordRequest(activity));
	}
	
	@Override
	protected void onSuccess(String content) {
		
		BaseResponse baseResponse = JsonUtils.fromJson(content,
				BaseResponse.class);
		
		if (baseResponse.getRet() == 0) {
			
			switch(type){
			
				case 0:
					
					activity.startActivityByClass(LoginActivity.class);
					activity.finish();
					break;
					
				case 1:
					
					AppState.needLogout = true;
					activity.app.clearLogin();
					
					Intent intent = new Intent(activity,LoginActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//将要跳转的界面之上的界面全部杀掉
					activity.startActivity(intent);
					
					activity.finish();
					break;
					
				case 2:
					
					UserInfo.getInstance().setNeedtradepwd(0);
					activity.app.saveSession();
					
					// Needidnumber 1 opens the real-name view in place without finishing.
					// Otherwise, openstatus 0 opens bank binding and leaves this screen open, and
					// any other status finishes it.
					if(AppState.needTradePwd){
						
						int needidnumber = UserInfo.getInstance().getNeedidnumber();
						int openstatus = UserInfo.getInstance().getOpenstatus();
						
						if(needidnumber == 1){
							
							UpdateUserInfoActivity.openRealNameView(activity);
							
						}
						else{
							
							if(openstatus == 0)
							{
								Intent intentBank = new Intent(activity,BoundCardOfBankActivity.class);
								activity.startActivity(intentBank);
							}
							else
								activity.finish();
						}
					}
					else{
						activity.finish();
					}
					
					break;
					
				case 4:
					
					UserInfo.getInstance().setNeedMerge(0);
					activity.app.saveSession();
					
					activity.checkImageLock();
					activity.finish();
					
					break;
			}
			
			// The success toast shows for every ret of 0, including type values that match no
			// case.
			activity.app.showToast("操作成功");
		}
		else if(baseResponse.getRet() > 0) {
			
			activity.app.showToast(baseResponse.getMsg());
			
		}
		else if (baseResponse.getRet() < 0) {
			
			activity.app.showToast(baseResponse.getMsg());
		} 
		
		
			
	}
	
	@Override
	protected void onError(int errno, String msg) {
		activity.app.showToast(msg);
	}
	
	@Override
	public void handleFinish() {
		
		activity.unbindLoading(UpdateUserInfoActivity.getPasswordRequest(activity));
	}
	
	final UpdateUserInfoActivity activity;
	/**
	 * Only 0, 1, 2 and 4 have handling in onSuccess.
	 */
	private final int type;

	public UpdateUserInfoResultCallback(UpdateUserInfoActivity activity, int type)
	{
		super();
		this.activity = activity;
		this.type = type;
	}
}
