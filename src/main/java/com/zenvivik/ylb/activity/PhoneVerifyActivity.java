/*
 * Drives a verification-code screen whose purpose is picked by the intent's type extra: resetting
 * a password, changing it, setting a trade password, or binding a new phone number. onCreate reads
 * the type, title and phone number, then adjusts the layout. Taps go to an external click
 * listener, which calls the static sendVerifyCode and submitVerifyCode. Each of these builds a
 * JSON POST, stores it in a field and hands it to a callback object. The static getters and
 * setters let those outside listener, callback and countdown classes reach the private fields. The
 * countdown task is stored through setTask and cancelled when the screen is left.
 */
package com.zenvivik.ylb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvivik.ylb.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppState;
import unnamed.PhoneVerifyCountdownTask;
import unnamed.JsonUtils;
import unnamed.PhoneVerifyClickListener;
import unnamed.PhoneVerifyResultCallback;
import unnamed.PhoneVerifySendCallback;
import unnamed.PostRequest;
import unnamed.StringUtils;
import unnamed.UrlBuilder;
import unnamed.UserInfo;
import unnamed.ValidationUtils;

public class PhoneVerifyActivity extends BaseActivity {
	private static final String className = PhoneVerifyActivity.class.getName();
	private EditText phoneEdit;
	private Button resendButton, nextButton;
	private EditText vcodeEdit;
	private TextView maskedPhoneText;
	private int phoneCodeType;	//0：找回密码	1：修改密码 2：设置交易密码	3、新绑定手机号
	private PostRequest sendCodeRequest, validCodeRequest;
	private PhoneVerifyCountdownTask task;
	private String phoneNum;
	private String mobile;
	private TextView titleCenterText;
	private LinearLayout titleLeftLayout;
	private RelativeLayout rightTitleLayout;
	private View.OnClickListener clickListener = new PhoneVerifyClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_activity_phone_verify);
		String title = getIntent().getStringExtra("BUNDLE_PARAM_TITLE");
		phoneNum = getIntent().getStringExtra("BUNDLE_PARAM_PHONENUM");
		// A missing extra gives -1. The screen is still laid out, but the check below closes it
		// before the buttons are wired.
		phoneCodeType = getIntent().getIntExtra("BUNDLE_PARAM_PHONECODETYPE", -1);
		
		phoneEdit = (EditText)findViewById(R.id.phone_num);
		maskedPhoneText = (TextView)findViewById(R.id.tv_phone_num);
		//init title 
		titleLeftLayout = (LinearLayout)findViewById(R.id.title_ly_left);
		titleLeftLayout.setOnClickListener(clickListener);
		titleCenterText = (TextView)findViewById(R.id.title_tv_center);
		TextView bondedPhoneNotifyTv = (TextView)findViewById(R.id.tv_boundphone_notifiy);
		// Types 1 and 2 show this profile mobile as a masked label. When sending or submitting,
		// though, they read AppState.prMobile instead.
		mobile = UserInfo.getInstance().getMobile();

		if(phoneCodeType == 1){
			titleCenterText.setText("修改登录密码");
			showMaskedPhone(mobile);
		}
		else if(phoneCodeType == 3){
			bondedPhoneNotifyTv.setVisibility(TextView.VISIBLE);
			titleCenterText.setText("填写手机号");
		}
		else if(phoneCodeType == 0){
			titleCenterText.setText("找回密码");
		}
		else if(phoneCodeType == 2){
			showMaskedPhone(mobile);
			titleCenterText.setText("设置交易密码");
		}
			
		rightTitleLayout = (RelativeLayout)findViewById(R.id.title_rl_right);
		rightTitleLayout.setVisibility(RelativeLayout.GONE);

		if(phoneCodeType == -1){
			Toast.makeText(this, "功能类型错误", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
			
		// A non-empty title extra runs after the per-type titles above, so it replaces whichever
		// one was set.
		if(!StringUtils.isEmpty(title))
			titleCenterText.setText(title);
		vcodeEdit = (EditText)findViewById(R.id.vcode);
		resendButton = (Button)findViewById(R.id.bt_revcode);
		resendButton.setOnClickListener(clickListener);
		nextButton = (Button)findViewById(R.id.next_step);
		nextButton.setOnClickListener(clickListener);
		//设置按钮初始文本
		resendButton.setText("获取验证码");
		// A phone number passed in is locked into the field. Because the field is disabled,
		// sendVerifyCode and submitVerifyCode keep this intent value instead of reading the field.
		if(!StringUtils.isEmpty(phoneNum)){
			phoneEdit.setText(phoneNum);
			phoneEdit.setEnabled(false);
		}
	}
	
	/**
	 * Hides the editable field and shows the number as a read-only label. The first expression
	 * reduces to the first three characters. For example, 13800001234 becomes 138****1234. Input
	 * shorter than seven characters makes substring throw.
	 */
	private void showMaskedPhone(String phoneNum){
		String maskedPhone = phoneNum.substring(0, phoneNum.length() - phoneNum.substring(3).length());
		maskedPhone += "****";
		maskedPhone += phoneNum.substring(7);
		phoneEdit.setVisibility(EditText.GONE);
		maskedPhoneText.setVisibility(TextView.VISIBLE);
		maskedPhoneText.setText(maskedPhone);
		maskedPhoneText.setEnabled(false);
		maskedPhoneText.setFocusable(false);
		maskedPhoneText.setFocusableInTouchMode(false);
	}

	public static void sendVerifyCode(PhoneVerifyActivity activity) {
		// A countdown left over from an earlier send is cancelled before a new request goes out.
		if(activity.task != null && !activity.task.isCancelled()){
			activity.task.cancel(true);
		}
		if(activity.phoneCodeType == 1 || activity.phoneCodeType == 2){
			activity.phoneNum = AppState.prMobile;
		} else if(activity.phoneEdit.isEnabled()){
			activity.phoneNum = activity.phoneEdit.getText().toString().trim();
		}
		// Types 1 and 2 skip the field, so an empty AppState.prMobile stops the send here with the
		// same prompt.
		if(StringUtils.isEmpty(activity.phoneNum)){
			activity.app.showToast("请输入手机号");
			return;
		}
		if(!ValidationUtils.isValidMobile(activity.phoneNum)){
			activity.app.showToast("请输入正确的手机号");
			return;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		// Only the logged-in flows (types 1 and 2) attach userid and sessionid. The other types
		// send just the number and the type.
		if(activity.phoneCodeType == 1 || activity.phoneCodeType == 2){
			String userid = UserInfo.getInstance().getUserid();
			String sessionid = UserInfo.getInstance().getSessionid();
			params.put("userid", userid);
			params.put("sessionid", sessionid);
		}
		params.put("mobileno", activity.phoneNum);
		params.put("type",  activity.phoneCodeType);
		String json = JsonUtils.toJson(params);
		// The request is kept in a field so that getSendCodeRequest can return it to code outside
		// this class.
		activity.sendCodeRequest = new PostRequest(
				UrlBuilder.buildUrl("/api/user/pwd/sendcode"), json, new PhoneVerifySendCallback(activity));
		activity.executeRequest(activity.sendCodeRequest);
	}
	
	public static PostRequest getSendCodeRequest(PhoneVerifyActivity activity){
		return activity.sendCodeRequest;
	}
	
	public static PostRequest getValidCodeRequest(PhoneVerifyActivity activity){
		return activity.validCodeRequest;
	}
	
	//提交验证码到服务端校验
	public static void submitVerifyCode(PhoneVerifyActivity activity){
		// The code is not trimmed, so a value made only of spaces passes the empty check.
		final String vcode = activity.vcodeEdit.getText().toString();
		if(StringUtils.isEmpty(vcode)){
			activity.app.showToast("输入验证码！");
			return;
		}
		// The number is chosen the same way as in sendVerifyCode. Here it is not checked for being
		// empty or being a valid mobile number.
		if(activity.phoneCodeType == 1 || activity.phoneCodeType == 2){
			activity.phoneNum = AppState.prMobile;
		} else if(activity.phoneEdit.isEnabled()){
			activity.phoneNum = activity.phoneEdit.getText().toString().trim();
		}
		Map<String, Object> params = new HashMap<String, Object>();
		if(activity.phoneCodeType == 1 || activity.phoneCodeType == 2){
			String userid = UserInfo.getInstance().getUserid();
			String sessionid = UserInfo.getInstance().getSessionid();
			params.put("userid", userid);
			params.put("sessionid", sessionid);
		}
		params.put("mobileno", activity.phoneNum);
		params.put("validcode", vcode);
		// Binding a new number (type 3) sends ssoid and no type, and goes to a different endpoint.
		// Every other type sends its type to the shared validcode endpoint.
		if(activity.phoneCodeType == 3)
			params.put("ssoid", UserInfo.getInstance().getSsoid());
		else
			params.put("type", activity.phoneCodeType);
		String json = JsonUtils.toJson(params);
		String urlSuffix = activity.phoneCodeType == 3 ? 
				"/api/user/add/mobile" : "/api/user/pwd/validcode";
		// PhoneVerifyResultCallback receives the entered code along with the activity.
		activity.validCodeRequest = new PostRequest(
				UrlBuilder.buildUrl(urlSuffix), json, new PhoneVerifyResultCallback(activity, vcode));
		activity.executeRequest(activity.validCodeRequest);
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Stops the countdown if the screen is destroyed without a finishing pause first.
		if(task != null && !task.isCancelled()){
			task.cancel(true);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		//收到对应结果时，回传结果并关闭当前页面
		if (1010 == requestCode && 1041 == resultCode) {
			setResult(1041);
			finish();
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public static int getPhoneCodeType(PhoneVerifyActivity activity){
		return activity.phoneCodeType;
	}
	
	public static String getPhoneNum(PhoneVerifyActivity activity){
		return activity.phoneNum;
	}
	
	public static Button getResendButton(PhoneVerifyActivity activity){
		return activity.resendButton;
	}
	
	public static void setTask(PhoneVerifyActivity activity, PhoneVerifyCountdownTask task){
		activity.task = task;
	}
	
	public static PhoneVerifyCountdownTask getTask(PhoneVerifyActivity activity){
		return activity.task;
	}
	
	@Override
	public void onPause(){
		super.onPause();
		// The task is cancelled only when the activity is really finishing. A pause for
		// backgrounding leaves the countdown running.
		if(isFinishing()){
			if(task != null && !task.isCancelled()){
				task.cancel(true);
			}
		}
	}
	
	public static String getClassName() {
		return className;
	}
}
