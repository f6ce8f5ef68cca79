/*
 * Handles the chkpw reply for both security switches, with type choosing which switch and which
 * UserInfo field it touches. handleStart flips the matching switch. A rejected response
 * (handleResponse false) or an error flips it again, and handleFinish detaches checkPwRequest. An
 * accepted auto-login check sets autologin true and saves the session. An accepted image-lock
 * check clears the lock and its stored string when the switch reads unchecked, and otherwise opens
 * ImageLockActivity with LOCK_TYPE 3.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.zenvivik.ylb.activity.ImageLockActivity;

final class LoginVerifyCallback extends StringResponseHandler {

	final AccountFragment owner;
	/**
	 * Fixed per request by the listener that created this callback.
	 */
	private final SecuritySetting type;
    
    LoginVerifyCallback(AccountFragment owner , SecuritySetting type) {
		super();
		this.owner = owner;
		this.type = type;
	}

	@Override
    public void handleCancel() {
        owner.showLoading(owner.checkPwRequest);
    }

    @Override
    protected void onSuccess(String responseStr) {
        final BaseResponse response = JsonUtils.fromJson(responseStr, BaseResponse.class);
        if (owner.handleResponse(response)) {
        	switch (type) {
        	case 自动登录开关:
        		UserInfo.getInstance().setAutologin(true);
                owner.app.saveSession();
        		break;
        	case 手势密码开关:
        		// Reads the switch as it stands when the reply arrives, after handleStart has
        		// already flipped it.
        		if(!owner.imageLockSwitch.isChecked()){
                    UserInfo.getInstance().setImglock(false);
                    UserInfo.getInstance().setImagelockstr(null);
                    owner.app.saveSession();
                }else{
                    FragmentActivity activity = owner.getActivity();
                    // getActivity returns null once the fragment is detached, and the activity
                    // launch is then skipped.
                    if(activity != null){
                        Intent intent = new Intent(activity, ImageLockActivity.class);
                        intent.putExtra("LOCK_TYPE", 3);
                        owner.startActivity(intent);
                    }
                }
        		break;
        	// 设置手势密码 takes no action in this callback.
        	case 设置手势密码:
        		break;

        	default:
        		break;
        	}
            
        }else{
        	switch (type) {
			case 自动登录开关:owner.autoLoginSwitch.toggle();
				break;
			case 手势密码开关:owner.imageLockSwitch.toggle();
				break;
			default:
				break;
			}
        }
    }

    @Override
    public void handleStart() {
    	switch (type) {
    	case 自动登录开关:owner.autoLoginSwitch.toggle();
    		break;
    	case 手势密码开关:owner.imageLockSwitch.toggle();
    		break;
    	default:
    		break;
    	}
    }
    
    @Override
    protected void onError(int errorCode, String errorMsg) {
        // The message is shown before the switch is flipped back.
        owner.app.showToast(errorMsg);
        switch (type) {
    	case 自动登录开关:owner.autoLoginSwitch.toggle();
    		break;
    	case 手势密码开关:owner.imageLockSwitch.toggle();
    		break;
    	default:
    		break;
    	}
    }

    @Override
    public void handleFinish() {
        owner.detachRequest(owner.checkPwRequest);
    }

}
