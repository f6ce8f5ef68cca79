/*
 * Handles the login request's reply. On a return code of 0, it copies the typed credentials and
 * the server's user fields into the shared UserInfo singleton. It then saves the session and user
 * id, and sends the user on to whichever follow-up step the server flags. The loading dialog is
 * raised in handleCancel and released in handleFinish, both bound to the activity's login request.
 */
package unnamed;

import android.content.Intent;

import com.zenvivik.ylb.activity.LoginActivity;
import com.zenvivik.ylb.activity.PhoneVerifyActivity;
import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

public final class LoginResultCallback extends StringResponseHandler
{
	final LoginActivity activity;

	/**
	 * The typed credentials are captured when the request is made, because the server reply does
	 * not carry them back.
	 */
	private final String loginName;

	private final String password;

	/**
	 * Stored in UserInfo alongside the password; this class only passes it through.
	 */
	private final String lowerPassword;

	public LoginResultCallback(LoginActivity activity, String loginName, String password, String lowerPassword)
	{
		this.activity = activity;
		this.loginName = loginName;
		this.password = password;
		this.lowerPassword = lowerPassword;
	}

	@Override
	public final void handleCancel()
	{
		this.activity.showLoadingDialog(LoginActivity.getLoginRequest(this.activity));
	}

	@Override
	protected final void onSuccess(String response)
	{
		UserInfoResponse userResp = JsonUtils.fromJson(response, UserInfoResponse.class);
		// A ret of 0 is the only success case; any other value shows the server's message and
		// stores nothing.
		if (userResp.getRet() == 0)
		{
			// The auto-login checkbox is read when the reply arrives, so a change made during the
			// request still counts.
			UserInfo.getInstance().setAutologin(LoginActivity.getAutoLoginBox(this.activity).isChecked());
			UserInfo.getInstance().setUserid(userResp.getData().getUserid());
			UserInfo.getInstance().setLoginname(this.loginName);
			UserInfo.getInstance().setPasswd(this.password);
			UserInfo.getInstance().setUsername(userResp.getData().getUsername());
			UserInfo.getInstance().setSessionid(userResp.getData().getSessionid());
			UserInfo.getInstance().setMobile(userResp.getData().getMobileno());
			UserInfo.getInstance().setIntegralmobile(userResp.getData().getIntegralmobile());
			UserInfo.getInstance().setLowerpwd(this.lowerPassword);
			UserInfo.getInstance().setNeedmobile(userResp.getData().getNeedmobile());
			UserInfo.getInstance().setNeedidnumber(userResp.getData().getNeedidnumber());
			UserInfo.getInstance().setSsoid(userResp.getData().getSsoid());
			UserInfo.getInstance().setOpenstatus(userResp.getData().getOpenstatus());
			UserInfo.getInstance().setNeedMerge(userResp.getData().getNeedmerge());
			UserInfo.getInstance().setNeedtradepwd(userResp.getData().getNeedtradepwd());

			// Saving comes after every UserInfo field is set, so the persisted session holds the
			// new values.
			this.activity.app.saveSession();
			this.activity.app.saveUserId(UserInfo.getInstance().getUserid());

			// Needing a mobile number takes priority over needing a merge, and the image-lock
			// check runs only when neither is flagged. Phone code type 3 marks this path for
			// PhoneVerifyClickListener.
			if (userResp.getData().getNeedmobile() == 1)
			{
				Intent intent = new Intent(this.activity, PhoneVerifyActivity.class);
				intent.putExtra("BUNDLE_PARAM_PHONECODETYPE", 3);
				this.activity.startActivity(intent);
			}
			else if (UserInfo.getInstance().getNeedMerge() == 1)
			{
				Intent intent = new Intent(this.activity, UpdateUserInfoActivity.class);
				intent.putExtra("BUNDLE_PARAM_PHONECODETYPE", 4);
				intent.putExtra("BUNDLE_PARAM_UPDATE_TYPE", UpdateUserInfoActivity.UPDATE_TYPE_RESET_PASSWORD);
				this.activity.startActivity(intent);
			}
			else
			{
				this.activity.checkImageLock();
			}
		}
		else
		{
			this.activity.app.showToast(userResp.getMsg());
		}
	}

	@Override
	protected final void onError(int errCode, String errMsg)
	{
		// Errors at the transport level only show a toast, and UserInfo is left untouched.
		this.activity.app.showToast(errMsg);
	}

	@Override
	public final void handleFinish()
	{
		this.activity.unbindLoading(LoginActivity.getLoginRequest(this.activity));
	}
}
