/*
 * Handles the reply to the registration request from RegistStep1Fragment. On acceptance it
 * replaces the cached user with the new account, persists the session and user id, records the
 * login name and moves on to the image lock screen. On error it shows a toast.
 */
package unnamed;

final class RegistCallback extends StringResponseHandler
{

	final RegistStep1Fragment fragment;
	
	private final String passwd;

	RegistCallback(RegistStep1Fragment fragment,
			String passwd)
	{
		super();
		this.fragment = fragment;
		// Holds the MD5 digest of the password that the fragment sent, not the typed text; this
		// digest is what gets stored into UserInfo on success.
		this.passwd = passwd;
	}

	protected final void onError(int code, String message)
	{
		fragment.app.showToast(message);
	}

	protected final void onSuccess(String response)
	{
		UserInfoResponse userinfoResponse = JsonUtils
				.fromJson(response, UserInfoResponse.class);
		if (fragment.handleResponse(userinfoResponse))
		{

			// --------保存个人信息----------

			UserInfo.getInstance().reset();

			// 昵称
			UserInfo.getInstance().setLoginname(fragment.phoneNumber);
			// 手机
			UserInfo.getInstance().setMobile(userinfoResponse.getData().getMobileno());
			// 密码
			UserInfo.getInstance().setPasswd(passwd);
			// 用户ID
			UserInfo.getInstance().setUserid(userinfoResponse.getData().getUserid());
			// 会话ID
			UserInfo.getInstance().setSessionid(userinfoResponse.getData().getSessionid());
			// 用户名
			UserInfo.getInstance().setUsername(userinfoResponse.getData().getUsername());

			// 默认自动登录
			UserInfo.getInstance().setAutologin(true);
			// Every new account gets the same fixed values: needidnumber and needtradepwd are set
			// to 1, needMerge and needmobile to 0.
			UserInfo.getInstance().setNeedidnumber(1);
			UserInfo.getInstance().setNeedMerge(0);
			UserInfo.getInstance().setNeedmobile(0);
			// 必须设置交易密码
			UserInfo.getInstance().setNeedtradepwd(1);

			fragment.app.saveSession();
			fragment.app.saveUserId(userinfoResponse.getData().getUserid());

			// 登录用户名
			AppState.loginName = fragment.phoneNumber;
			fragment.openImageLock();
		}
	}

	public final void handleCancel()
	{
		fragment.showLoading(fragment.registRequest);
	}

	public final void handleFinish()
	{
		fragment.detachRequest(fragment.registRequest);
	}
}
