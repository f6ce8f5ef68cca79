/*
 * Builds one form screen that serves several account flows (finding, changing or resetting the
 * login password, setting the trade password, and real-name verification), chosen by the
 * BUNDLE_PARAM_UPDATE_TYPE extra. onCreate first checks that extra. For the password flows it also
 * checks the phone number, code and code type they need, and finishes early when any is missing.
 * It then relabels two shared inputs, the invite-code row and the tip texts, and attaches a
 * listener object to the submit button. Those listener and callback classes reach this class's
 * private state only through the static methods at the end, which read the inputs, post JSON and
 * keep the latest request in a field.
 */
package com.zenvivik.ylb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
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

import unnamed.UpdateUserInfoBackListener;
import unnamed.UpdateUserInfoFieldClickListener;
import unnamed.UpdateUserInfoKeyClickListener;
import unnamed.UpdateUserInfoConfirmListener;
import unnamed.UpdateUserInfoEditClickListener;
import unnamed.UpdateUserInfoSaveClickListener;
import unnamed.UpdateUserInfoResultCallback;
import unnamed.UpdateUserInfoNextCallback;
import unnamed.UserInfo;
import unnamed.UrlBuilder;
import unnamed.PostRequest;
import unnamed.IdCardValidator;
import unnamed.JsonUtils;
import unnamed.StringUtils;

/**
 * 更新个人信息
 * 
 */
public class UpdateUserInfoActivity extends BaseActivity  {

    private static final String TAG = UpdateUserInfoActivity.class.getName();
    /**
     * Values of the BUNDLE_PARAM_UPDATE_TYPE extra. -1 is also the default when the extra is
     * absent, so a missing extra and an explicit -1 both close the screen. The value 1 has no
     * constant, but onCreate handles it as changing the login password.
     */
    public static final int UPDATE_TYPE_NULL = -1; // 空类型
    public static final int UPDATE_TYPE_FIND_PASSWORD1 = 0; // 找回密码
    public static final int UPDATE_TYPE_SETTRADE_PASSWORD = 2; // 设置交易密码
    public static final int UPDATE_TYPE_FIND_PASSWORD2 = 3; // 找回密码
    public static final int UPDATE_TYPE_REALNAME = 5;	// 实名认证
    public static final int UPDATE_TYPE_RESET_PASSWORD = 4; // 重置登录密码

    private LinearLayout titleLeftLayout;
    private TextView titleText;
    private RelativeLayout titleRightLayout;

    // 主界面
    private EditText primaryInput;
    /**
     * Holds the password confirmation in the password flows and the ID card number in real-name
     * mode.
     */
    private EditText secondaryInput;
    /**
     * Optional invite code, visible only in real-name mode through inviteCodeLayout.
     */
    private EditText inviteCodeInput;
    private LinearLayout inviteCodeLayout;
    private TextView tipText;
    private TextView subTipText;
    private TextView extraText;
    private Button submitButton;

    /**
     * Read once in onCreate, where it picks the layout; outside listeners read it through
     * getUpdateType.
     */
    private int updateType;

    // 请求
    private PostRequest realNameRequest;
    /**
     * Latest request built by submitPassword, kept so getPasswordRequest can return it;
     * realNameRequest plays the same role for submitRealName.
     */
    private PostRequest passwordRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ylb_activity_update_userinfo);

        // 标题
        titleLeftLayout = (LinearLayout) findViewById(R.id.title_ly_left);
        titleLeftLayout.setOnClickListener(backClickListener);
        titleText = (TextView) findViewById(R.id.title_tv_center);
        // Default title. A non-empty BUNDLE_PARAM_TITLE overwrites it, and every handled case sets
        // its own title afterwards, so the extra's title stays only for a type the switch does not
        // match.
        titleText.setText("找回登录密码");
        titleRightLayout = (RelativeLayout) findViewById(R.id.title_rl_right);
        titleRightLayout.setVisibility(View.GONE);

        // 构造界面
        Intent intent = getIntent();
        String title = intent.getStringExtra("BUNDLE_PARAM_TITLE");
        updateType = intent.getIntExtra("BUNDLE_PARAM_UPDATE_TYPE", UPDATE_TYPE_NULL);

        // finish() does not stop onCreate, so the return is what keeps the rest of the setup from
        // running on a closing screen.
        if (updateType == UPDATE_TYPE_NULL) {
            Toast.makeText(UpdateUserInfoActivity.this, "功能类型错误",
                    Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        if (!StringUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        primaryInput = (EditText) findViewById(R.id.et_1);
        secondaryInput = (EditText) findViewById(R.id.et_2);
        inviteCodeInput = (EditText) findViewById(R.id.et_3);
        inviteCodeLayout = (LinearLayout) findViewById(R.id.et_lo_3);
        tipText = (TextView) findViewById(R.id.tv_0);
        subTipText = (TextView) findViewById(R.id.tv_1);
        extraText = (TextView) findViewById(R.id.tv_2);
        submitButton = (Button) findViewById(R.id.update);

        // Every branch relabels the same views. The password branches switch both inputs to masked
        // text, and each branch gives the submit button its own listener carrying the values it
        // will need later.
        switch (updateType) {
        case UPDATE_TYPE_FIND_PASSWORD1:
        case UPDATE_TYPE_FIND_PASSWORD2:
            setupFindPasswordView();
            break;
        case 1: // 修改登录密码
            
            // 检查参数
            String mobileNo = intent.getStringExtra("BUNDLE_PARAM_PHONENUM");
            String validCode = intent.getStringExtra("BUNDLE_PARAM_PHONECODE");
            int phoneCodeType = intent.getIntExtra("BUNDLE_PARAM_PHONECODETYPE", -1);
            // An absent BUNDLE_PARAM_PHONECODETYPE reads as -1, so number, code and type must all
            // arrive with the intent or the screen closes.
            if (StringUtils.isEmpty(mobileNo) || StringUtils.isEmpty(validCode)
                    || phoneCodeType == -1) {
                Toast.makeText(UpdateUserInfoActivity.this, "修改登录密码参数不完整",
                        Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            
            titleText.setText("修改登录密码");
            primaryInput.setHint("重置登录密码");
            primaryInput.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            secondaryInput.setHint("再次输入登录密码");
            secondaryInput.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            tipText.setVisibility(View.GONE);
            subTipText.setVisibility(View.VISIBLE);
            inviteCodeLayout.setVisibility(View.GONE);
            extraText.setVisibility(View.GONE);
            subTipText.setVisibility(View.GONE);
            submitButton.setText("确定");
            // The number, code and type go into the listener here because the layout has no field
            // that keeps them.
            submitButton.setOnClickListener(new UpdateUserInfoSaveClickListener(this, mobileNo, validCode, phoneCodeType));
            break;
            
        case UPDATE_TYPE_SETTRADE_PASSWORD: // 设置交易密码
            
            // 检查参数
            String tradeMobileNo = intent.getStringExtra("BUNDLE_PARAM_PHONENUM");
            String tradeValidCode = intent.getStringExtra("BUNDLE_PARAM_PHONECODE");
            int tradePhoneCodeType = intent.getIntExtra("BUNDLE_PARAM_PHONECODETYPE", -1);
            // Same three checks as the change-password branch, with its own message.
            if (StringUtils.isEmpty(tradeMobileNo) || StringUtils.isEmpty(tradeValidCode)
                    || tradePhoneCodeType == -1) {
                Toast.makeText(UpdateUserInfoActivity.this, "设置交易密码参数不完整",
                        Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            
            titleText.setText("设置交易密码");
            primaryInput.setHint("设置交易密码");
            primaryInput.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            secondaryInput.setHint("再次输入交易密码");
            secondaryInput.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            tipText.setVisibility(View.VISIBLE);
            tipText.setText("请设置盈利宝交易密码，用于支付交易");
            tipText.setTextColor(getResources().getColor(R.color.black));
            subTipText.setVisibility(View.VISIBLE);
            inviteCodeLayout.setVisibility(View.GONE);
            extraText.setVisibility(View.GONE);
            subTipText.setVisibility(View.GONE);
            submitButton.setText("下一步");
            submitButton.setOnClickListener(new UpdateUserInfoEditClickListener(this, tradeMobileNo, tradeValidCode, tradePhoneCodeType));
            break;
            
        case UPDATE_TYPE_RESET_PASSWORD: // 重置登录密码
            // This branch checks nothing. The code type falls back to -1 when absent, and the
            // account shown and passed on comes from UserInfo rather than the intent.
            int resetPhoneCodeType = intent.getIntExtra("BUNDLE_PARAM_PHONECODETYPE", -1);
            final String integralmobile = UserInfo.getInstance().getIntegralmobile();
            titleText.setText("重置登录密码");
            primaryInput.setHint("请设置您的登录密码");
            primaryInput.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            secondaryInput.setHint("必须跟上面的密码一致");
            secondaryInput.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            tipText.setVisibility(View.VISIBLE);
            tipText.setText("检测到您的账户同时绑定了示例财经网站多个应用，为了保证正常登录，请重置登录密码\n账户名："+integralmobile);
            tipText.setTextColor(getResources().getColor(R.color.black));
            subTipText.setVisibility(View.VISIBLE);
            inviteCodeLayout.setVisibility(View.GONE);
            subTipText.setVisibility(View.GONE);
            extraText.setVisibility(View.GONE);
            submitButton.setText("提交");
            submitButton.setOnClickListener(new UpdateUserInfoKeyClickListener(this, integralmobile, resetPhoneCodeType));
            break;
        case UPDATE_TYPE_REALNAME: // 实名认证
            setupRealNameView();
            break;
        }
    }

    /**
     * Shared by both find-password types. It reads the type from BUNDLE_PARAM_UPDATE_TYPE, so the
     * value handed to the listener is the update type itself, 0 or 3.
     */
    private void setupFindPasswordView() {
        final Intent intent = getIntent();
        final String mobileNo = intent.getStringExtra("BUNDLE_PARAM_PHONENUM");
        final String validCode = intent.getStringExtra("BUNDLE_PARAM_PHONECODE");
        final int phoneCodeType = intent.getIntExtra("BUNDLE_PARAM_UPDATE_TYPE",
                UPDATE_TYPE_NULL);
        if (StringUtils.isEmpty(mobileNo) || StringUtils.isEmpty(validCode)
                || phoneCodeType == UPDATE_TYPE_NULL) {
            Toast.makeText(UpdateUserInfoActivity.this, "找回密码参数不完整",
                    Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        titleText.setText("找回密码");
        primaryInput.setHint("请重置您的登录密码");
        primaryInput.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        secondaryInput.setHint("必须跟上面的密码一致");
        secondaryInput.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        tipText.setVisibility(View.GONE);
        subTipText.setVisibility(View.GONE);
        subTipText.setText("6-20个字符(字母、数字，符号)，区分大小写");
        inviteCodeLayout.setVisibility(View.GONE);
        extraText.setVisibility(View.GONE);
        submitButton.setText("下一步");
        submitButton.setOnClickListener(new UpdateUserInfoFieldClickListener(this, mobileNo, validCode, phoneCodeType));

    }

    /**
     * Also reached through openRealNameView after onCreate, so the same screen can switch to this
     * mode in place. Both inputs are emptied and set to plain text so values typed for a password
     * step are neither kept nor masked.
     */
    private void setupRealNameView() {
        titleText.setText("实名认证");
        primaryInput.setText("");
        primaryInput.setHint("真实姓名");
        primaryInput.setInputType(InputType.TYPE_CLASS_TEXT);
        secondaryInput.setText("");
        secondaryInput.setHint("身份证号码");
        secondaryInput.setInputType(InputType.TYPE_CLASS_TEXT);
        inviteCodeLayout.setVisibility(View.VISIBLE);
        inviteCodeInput.setHint("好友邀请码(选填)");
        inviteCodeInput.setInputType(InputType.TYPE_CLASS_TEXT);
        // The account name comes from UserInfo at the moment of setup, not from the intent.
        tipText.setText("请您认真完善资料，确保内容的真实性和准确性\n账户名："+UserInfo.getInstance().getMobile());
        tipText.setTextColor(getResources().getColor(R.color.black));
        tipText.setVisibility(View.VISIBLE);
        subTipText.setVisibility(View.GONE);
        extraText.setVisibility(View.GONE);
        submitButton.setText("下一步");
        submitButton.setOnClickListener(new UpdateUserInfoConfirmListener(this));
    }

    /**
     * Field initialisers run when the activity object is constructed, before onCreate, so this
     * listener already exists when onCreate wires the title bar.
     */
    private View.OnClickListener backClickListener = new UpdateUserInfoBackListener(this);

    /**
     * Returns true without calling super, so the hardware back key never closes this screen;
     * leaving goes through the title bar's left area instead.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // 按下返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Starts the given screen with no extras and leaves this one on the back stack.
     */
    public final void startActivityByClass(Class activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }
    
    /**
     * The static methods from here on take the activity as an argument, letting the outside
     * listener and callback classes read or drive its private fields.
     */
    public static int getUpdateType(
			UpdateUserInfoActivity instance) {
		return instance.updateType;
	}
    
    public static void openRealNameView(
			UpdateUserInfoActivity instance) {
		instance.setupRealNameView();
	}
    
    public static PostRequest getPasswordRequest(UpdateUserInfoActivity instance) {
        return instance.passwordRequest;
    }
    
    public static PostRequest getRealNameRequest(UpdateUserInfoActivity instance) {
        return instance.realNameRequest;
    }
    
    /**
     * Checks in order: non-empty, the rule in StringUtils.isValidPassword, the same two checks for
     * the confirmation, then equality. It stops at the first failure with a toast. mobileno,
     * validcode and phonecodetype come from the listener that onCreate built from the intent.
     */
    public static void submitPassword(final UpdateUserInfoActivity activity, String mobileno, String validcode, int phonecodetype) {
    
        // 输入
        String passwd = activity.primaryInput.getText().toString();
        if (StringUtils.isEmpty(passwd)) {
            activity.app.showToast("输入密码");
            return;
        }
        if (!StringUtils.isValidPassword(passwd)) {
            activity.app.showToast("密码须8位以上数字和字母组合！");
            return;
        }
 
        String confirmPasswd = activity.secondaryInput.getText().toString();
        if (StringUtils.isEmpty(confirmPasswd)) {
            activity.app.showToast("再次输入密码");
            return;
        }
        if (!StringUtils.isValidPassword(confirmPasswd)) {
            activity.app.showToast("密码须8位以上数字和字母组合！");
            return;
        }
        if (!passwd.equals(confirmPasswd)) {
            activity.app.showToast("两次密码输入不一致");
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        // 找回密码时不传session
        if (phonecodetype != UPDATE_TYPE_FIND_PASSWORD1)
        {
        	// Session fields are left out only when the type is exactly 0. Type 3, the other
        	// find-password type, still sends them.
        	params.put("userid", UserInfo.getInstance()
                    .getUserid());
            params.put("sessionid", UserInfo.getInstance()
                    .getSessionid());
        }
        // Two digests are sent, one of the password as typed and one of its lower-case form. For
        // example, "Abc12345" gives passwd = md5("Abc12345") and lowPassword = md5("abc12345").
        String lowPassword = StringUtils.md5(passwd.toLowerCase());
        
        params.put("mobileno", mobileno);
        // 设置request参数
        params.put("passwd", StringUtils.md5(passwd));
        params.put("lowPassword", lowPassword);
        // The reset flow sends neither type nor code and posts to its own path. Every other type
        // sends both and posts to the modify path.
        if(phonecodetype != UPDATE_TYPE_RESET_PASSWORD){
	        params.put("type", phonecodetype);
	        params.put("validcode", validcode);
        }
        
        final String postData = JsonUtils.toJson(params);
        PostRequest postRequest = null;
        String path = null;
        if(phonecodetype == UPDATE_TYPE_RESET_PASSWORD){
        	path = "/api/user/up/password";
        }else{
        	path = "/api/user/pwd/modifypwd";
        }
            // UpdateUserInfoResultCallback gets the type as well as the activity, so it can tell
            // the flows apart when the response arrives.
            postRequest = new PostRequest(
                    UrlBuilder
                            .buildUrl(path),
                    postData, new UpdateUserInfoResultCallback(activity, phonecodetype));
        // Stored before sending so getPasswordRequest returns the request in flight; another
        // submit replaces the reference.
        activity.passwordRequest = postRequest;      
        // 执行请求
        activity.executeRequest(postRequest);
    
    }
    /**
     * 提交更新用户信息
     */
    public static void submitRealName(final UpdateUserInfoActivity activity) {
       
        // 取输入
        String realName = activity.primaryInput.getText().toString();
        // Checked in order: name, non-empty ID, then IdCardValidator. Only the validator failure
        // also moves focus to the ID field.
        if (StringUtils.isEmpty(realName)) {
            activity.app.showToast("输入真实姓名");
            return;
        }

        String idNumber = activity.secondaryInput.getText().toString();
        if (StringUtils.isEmpty(idNumber)) {
            activity.app.showToast("输入身份证号");
            return;
        }
        
        if (!IdCardValidator.isValid(idNumber)) {
            activity.app.showToast("请输入正确的身份证号!");
            activity.secondaryInput.requestFocus();
            return;
        }
        
        Map<String, Object> params = new HashMap<String, Object>();
        // Unlike the password flow, the session fields are always sent here.
        params.put("userid", UserInfo.getInstance()
                .getUserid());
        params.put("sessionid", UserInfo.getInstance()
                .getSessionid());
        // 设置request参数
        params.put("realname", realName);
        params.put("idnumber", idNumber);
        String inviteCode = activity.inviteCodeInput.getText().toString();
        // A blank invite code, including one of only spaces, is sent as null instead of the typed
        // text.
        params.put("invitecode", StringUtils.isBlank(inviteCode) ? null : inviteCode);
        final String postData = JsonUtils.toJson(params);

        PostRequest postRequest = new PostRequest(
                UrlBuilder
                        .buildUrl("/api/user/up/idnumber"),
                        postData, new UpdateUserInfoNextCallback(activity));

        // Stored so getRealNameRequest returns it; the response goes to UpdateUserInfoNextCallback
        // with this activity.
        activity.realNameRequest = postRequest;      
        // 执行请求
        activity.executeRequest(postRequest);
    }
    
}
