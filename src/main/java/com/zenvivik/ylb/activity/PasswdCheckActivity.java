/*
 * Asks the signed-in user to re-enter the login password and verifies it on the server. onCreate
 * wires the confirm and cancel views to one PasswdCheckClickListener, which can call checkPasswd.
 * The POST reply goes to PasswdCheckCallback together with the hash that was sent.
 */
package com.zenvivik.ylb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvivik.ylb.MyApplication;
import com.zenvivik.ylb.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.JsonUtils;
import unnamed.PasswdCheckCallback;
import unnamed.PasswdCheckClickListener;
import unnamed.PostRequest;
import unnamed.StringUtils;
import unnamed.UrlBuilder;
import unnamed.UserInfo;

/**
 * 登录密码验证
 */
public class PasswdCheckActivity extends BaseActivity {
	
	private static final String TAG = PasswdCheckActivity.class.getName(); 
	
	private TextView titleView;
	private EditText passwdInput;
	private TextView confirmButton;
    private TextView cancelButton;
	/**
	 * Stays null until a non-empty password has been submitted. getCheckRequest exposes it to the
	 * listener and the callback.
	 */
	private PostRequest checkRequest;

	private View.OnClickListener clickListener = new PasswdCheckClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_activity_password_confirm);

		titleView = (TextView) findViewById(R.id.title);
		passwdInput = (EditText) findViewById(R.id.passwd);
		confirmButton = (TextView) findViewById(R.id.confirm);
		confirmButton.setOnClickListener(clickListener);
		cancelButton = (TextView) findViewById(R.id.cancel);
		cancelButton.setOnClickListener(clickListener);
	}

	public static PostRequest getCheckRequest(PasswdCheckActivity activity) {
		return activity.checkRequest;
	}
	
	/**
	 * An empty field returns silently, with no message and no request. Otherwise the keyboard is
	 * hidden and only the MD5 of the password is sent, together with the userid and sessionid that
	 * the UserInfo singleton currently holds, to /api/user/chkpw.
	 */
	public static void checkPasswd(PasswdCheckActivity activity) {
		String passwd = activity.passwdInput.getText().toString();
		if (StringUtils.isEmpty(passwd)) {
			return;
		}
		MyApplication.hideSoftInput(activity, activity.passwdInput);

		String md5 = StringUtils.md5(passwd);
		Map<String, String> data = new HashMap<String, String>();
		data.put("userid", UserInfo.getInstance().getUserid());
		data.put("sessionid", UserInfo.getInstance().getSessionid());
		data.put("passwd", md5);
		String jsonStr = JsonUtils.toJson(data);

		activity.checkRequest = new PostRequest(UrlBuilder.buildUrl("/api/user/chkpw"), jsonStr, new PasswdCheckCallback(activity, md5));
		activity.executeRequest(activity.checkRequest);
	}
	
}
