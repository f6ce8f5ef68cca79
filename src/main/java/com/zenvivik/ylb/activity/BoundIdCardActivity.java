/*
 * Asks for an ID-card number during password recovery, checks it locally, and posts it with the
 * phone number from the starting intent to the server's mobile and ID-number check endpoint.
 * onCreate must run first, since it reads the phone number and code from the intent and binds the
 * views that onClick uses. The request is given a BoundIdCardCallback built around this activity.
 * The static getters let code outside the class read the phone number, phone code and pending
 * request, which are private here.
 */
package com.zenvivik.ylb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvivik.ylb.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.BoundIdCardCallback;
import unnamed.IdCardValidator;
import unnamed.JsonUtils;
import unnamed.PostRequest;
import unnamed.UrlBuilder;

public class BoundIdCardActivity extends BaseActivity implements View.OnClickListener
{
	
	private TextView titleText;
	private RelativeLayout rightLayout;
	private LinearLayout  leftLayout;
	private EditText idCardEdit;
	private Button       submitButton;
	private String       idNumber;
	private String       phoneNumber;
	private PostRequest  checkRequest;
	private String       phoneCode;
	
	
	public static String getPhoneNumber(BoundIdCardActivity boundIdCardActivity)
	{
		return boundIdCardActivity.phoneNumber;
	}
	
	
	public static String getPhoneCode(BoundIdCardActivity boundIdCardActivity)
	{
		return boundIdCardActivity.phoneCode;
	}
	
	
	public static PostRequest getCheckRequest(BoundIdCardActivity boundIdCardActivity)
	{
		return boundIdCardActivity.checkRequest;
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_fragment_boundidcard);
		leftLayout = (LinearLayout)findViewById(R.id.title_ly_left);
		
		leftLayout.setOnClickListener(this);
		titleText = (TextView)findViewById(R.id.title_tv_center);
		titleText.setText("找回密码");
		rightLayout = (RelativeLayout)findViewById(R.id.title_rl_right);
		rightLayout.setVisibility(View.GONE);
		// Either extra is stored as null if the caller omits it, and the phone number then goes
		// into the request map unchanged.
		phoneNumber = getIntent().getStringExtra("BUNDLE_PARAM_PHONENUM");
		phoneCode = getIntent().getStringExtra("BUNDLE_PARAM_PHONECODE");
		idCardEdit = (EditText)findViewById(R.id.et_boundidcard);
		submitButton = (Button)findViewById(R.id.btn_boundidcard);
		submitButton.setOnClickListener(this);
	}
	
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_boundidcard:
				// The input is trimmed so that text of only spaces counts as empty and is caught
				// by the first check.
				idNumber = idCardEdit.getText().toString().trim();
				if (TextUtils.isEmpty(idNumber))
				{
					app.showToast("请输入身份证号码");
					idCardEdit.requestFocus();
					return;
				}
				else if (!IdCardValidator.isValid(idNumber))
				{
					// The number was rejected by IdCardValidator, so focus returns to the field
					// for correction and no request is made.
					app.showToast("请输入正确的身份证号!");
					idCardEdit.requestFocus();
					return;
				}
				else
				{
					Map<String, Object> requestParam = new HashMap<>();
					requestParam.put("mobileno", phoneNumber);
					requestParam.put("idnumber", idNumber);
					String requestBodyParam = JsonUtils.toJson(requestParam);
					String url = UrlBuilder.buildUrl("/api/user/check/mobile/idnumber");
					// The request is kept in a field before it runs so that getCheckRequest
					// returns the one in flight.
					checkRequest = new PostRequest(url, requestBodyParam,
							new BoundIdCardCallback(this));
					executeRequest(checkRequest);
				}
				break;
			// The title bar's left area works as a back button and just closes the screen.
			case R.id.title_ly_left:
				finish();
				break;
			default:
				break;
				
		}
	}
	
}
