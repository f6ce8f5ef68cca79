/*
 * Runs the login screen: onCreate binds the name and password fields, the buttons and the clear
 * icons to helper listeners that are handed this activity, and doLogin turns the typed credentials
 * into a JSON POST whose reply goes to LoginResultCallback. Those helpers reach the private views
 * and the pending request through the static getters, so every getter returns null until onCreate
 * has run. AppState.forceLogin and AppState.backDisabled are app-wide flags that decide whether
 * the user can leave by the left title area or by the back key.
 */
package com.zenvivik.ylb.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvivik.ylb.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppState;
import unnamed.JsonUtils;
import unnamed.LoginClearPasswordListener;
import unnamed.LoginClearPhoneListener;
import unnamed.LoginClickListener;
import unnamed.LoginPasswordTextWatcher;
import unnamed.LoginPhoneTextWatcher;
import unnamed.LoginResultCallback;
import unnamed.PostRequest;
import unnamed.StringUtils;
import unnamed.UrlBuilder;

public class LoginActivity extends BaseActivity {

    private EditText loginNameInput;
    private EditText passwdInput;

    private CheckBox autoLoginBox;
    private TextView forgetPassView;

    private Button loginButton;
    private Button registButton;
    private TextView clearLoginNameView;
    private TextView clearPasswdView;

    /**
     * Null until doLogin passes its empty-field check. Each later attempt replaces it, so
     * getLoginRequest returns the newest request.
     */
    private PostRequest loginRequest;

    private LinearLayout titleLeftLayout;
    private TextView titleCenterView;
    private RelativeLayout titleRightLayout;

    /**
     * Built while the activity is constructed, before any view exists. One instance serves the
     * left title area, login, register and forgot-password clicks, so it must tell them apart by
     * the clicked view.
     */
    private View.OnClickListener clickListener = new LoginClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ylb_fragment_login);

        titleLeftLayout = (LinearLayout) this.findViewById(R.id.title_ly_left);
        titleLeftLayout.setOnClickListener(clickListener);
        // Under forced login the left title area is removed, which leaves the back key in
        // onKeyDown as the way out.
        if(AppState.forceLogin){
        	titleLeftLayout.setVisibility(View.GONE);
        }
        titleCenterView = (TextView) this.findViewById(R.id.title_tv_center);
        titleCenterView.setText("登录");

        titleRightLayout = (RelativeLayout) this.findViewById(R.id.title_rl_right);
        titleRightLayout.setVisibility(View.GONE);

        loginNameInput = (EditText) this.findViewById(R.id.login_name);
        passwdInput = (EditText) this.findViewById(R.id.passwd);

        loginButton = (Button) this.findViewById(R.id.login);
        registButton = (Button) this.findViewById(R.id.regist);
        loginButton.setOnClickListener(clickListener);
        registButton.setOnClickListener(clickListener);

        autoLoginBox = (CheckBox) this.findViewById(R.id.auto_login);

        forgetPassView = (TextView) this.findViewById(R.id.forget_pass);
        forgetPassView.setOnClickListener(clickListener);

        clearLoginNameView = (TextView) this.findViewById(R.id.clear_login_name);
        // Each watcher and clear listener gets the activity rather than the views and reaches them
        // through the static getters, so the fields must be assigned before the listeners are
        // attached.
        LoginPhoneTextWatcher loginPhoneTextWatcher = new LoginPhoneTextWatcher(this);
        loginNameInput.addTextChangedListener(loginPhoneTextWatcher);
        clearLoginNameView.setOnClickListener(new LoginClearPhoneListener(this));

        clearPasswdView = (TextView) this.findViewById(R.id.clear_passwd);
        LoginPasswordTextWatcher loginPasswordTextWatcher = new LoginPasswordTextWatcher(this);
        passwdInput.addTextChangedListener(loginPasswordTextWatcher);
        clearPasswdView.setOnClickListener(new LoginClearPasswordListener(this));
    }

	public static EditText getLoginName(LoginActivity activity) {
		return activity.loginNameInput;
	}

	public static EditText getPasswd(LoginActivity activity) {
		return activity.passwdInput;
	}

	public static CheckBox getAutoLoginBox(LoginActivity activity) {
		return activity.autoLoginBox;
	}

	public static TextView getClearLoginNameView(LoginActivity activity) {
		return activity.clearLoginNameView;
	}

	public static TextView getClearPasswdView(LoginActivity activity) {
		return activity.clearPasswdView;
	}

	public static PostRequest getLoginRequest(LoginActivity activity) {
		return activity.loginRequest;
	}
	
	/**
	 * Stops with a toast when either field is empty. Otherwise the password leaves the device only
	 * as two MD5 hashes, one of the text as typed and one of its lowercase form: for Abc1, passwd
	 * is md5 of Abc1 and lowpassword is md5 of abc1. LoginResultCallback also receives the name
	 * and both hashes.
	 */
	public static void doLogin(LoginActivity activity) {
    	String loginname = activity.loginNameInput.getText().toString();
    	String passwd = activity.passwdInput.getText().toString();
    	if (StringUtils.isEmpty(loginname) || StringUtils.isEmpty(passwd)) {
    		activity.app.showToast("输入用户名和登陆密码");
    	} else {
    		String md5 = StringUtils.md5(passwd);
    		String lowpassword = StringUtils.md5(passwd.toLowerCase());
    		
    		Map<String, String> data = new HashMap<String, String>();
    		data.put("loginname", loginname);
    		data.put("passwd", md5);
    		data.put("lowpassword", lowpassword);
    		String jsonStr = JsonUtils.toJson(data);
    		
    		// The request is stored before it is executed, so the callback and getLoginRequest see
    		// the same object while it is in flight.
    		activity.loginRequest = new PostRequest(UrlBuilder.buildUrl("/api/user/login"), jsonStr, new LoginResultCallback(activity, loginname, md5, lowpassword));
    		activity.executeRequest(activity.loginRequest);
    	}
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Under forced login the flag is cleared first, so this reset runs once, and then login
	    // state is cleared and all activities are finished. If backDisabled is set, the key is
	    // consumed without finishing. Otherwise the activity finishes and the event still goes to
	    // the superclass.
	    if(keyCode == KeyEvent.KEYCODE_BACK) {
			if (AppState.forceLogin) {
				AppState.forceLogin = false;
				app.clearLogin();
				app.finishAllActivities();
			}
			if (AppState.backDisabled) {
				return true;
			}
			this.finish();
	    }
	    return super.onKeyDown(keyCode, event);
	}
}
