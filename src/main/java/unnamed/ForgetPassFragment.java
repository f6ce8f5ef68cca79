/*
 * Second step of the password reset. It takes the mobile number and ID number from the arguments
 * or from saved state, shows the number in the sent-message text, and lets the user request a code
 * and then submit the code with a new password. Code requests go to ForgetPassCodeCallback, which
 * starts the countdown task. Submission goes to ModifyPasswordCallback, whose success dialog
 * returns here through goBack. The countdown is cancelled before each new code request, in goBack
 * and in onDestroy. Both identifiers are written out in onSaveInstanceState, so a recreated
 * fragment without arguments can read them back.
 */
package unnamed;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class ForgetPassFragment extends BaseFragment implements View.OnClickListener{

    static final String TAG = ForgetPassFragment.class.getName();
    
    private EditText vcodeInput;
    private EditText passwordInput;
    private CheckBox showPassBox;
    private Button nextButton;
    
    TextView getCodeView;
    
    /**
     * Both requests are read by their callbacks for showLoading and detachRequest.
     */
    PostRequest getCodeRequest;
    PostRequest modifyRequest;
    
    /**
     * Set by ForgetPassCodeCallback only after the server accepts a code request.
     */
    ForgetPassCountdownTask countdownTask;
    
    private TextView sendMsgView;
    
    private String mobileNo;
    private String idNumber;
    
    private LinearLayout leftLayout;
    private TextView titleCenter;
    private RelativeLayout rightLayout;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(com.zenvivik.ylb.R.layout.ylb_fragment_forgetpass_2, container,
                false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        View view = getView();
        
        leftLayout = (LinearLayout) view.findViewById(com.zenvivik.ylb.R.id.title_ly_left);
        leftLayout.setOnClickListener(this);
        titleCenter = (TextView) view.findViewById(com.zenvivik.ylb.R.id.title_tv_center);
        titleCenter.setText("忘记密码");
        rightLayout = (RelativeLayout) view.findViewById(com.zenvivik.ylb.R.id.title_rl_right);
        rightLayout.setVisibility(View.GONE);
        
        // Arguments win over saved state, and saved state is read only when there are no
        // arguments. With neither, the back stack is popped.
        Bundle args = getArguments();
        if(args != null){
            mobileNo = args.getString("mobileno");
            idNumber = args.getString("idNumber");
        }else{
            if(savedInstanceState != null){
                mobileNo = savedInstanceState.getString("mobileno");
                idNumber = savedInstanceState.getString("idNumber");
            }else{
                getFragmentManager().popBackStack();
            }
        }
        sendMsgView = (TextView) view.findViewById(com.zenvivik.ylb.R.id.send_msg);
        // The format string from regist_mobile_msg receives mobileNo as its single argument.
        sendMsgView.setText(String.format(app.getString(com.zenvivik.ylb.R.string.regist_mobile_msg), mobileNo));
        
        vcodeInput = (EditText) view.findViewById(com.zenvivik.ylb.R.id.vcode);
        getCodeView = (TextView) view.findViewById(com.zenvivik.ylb.R.id.get_vcode);
        getCodeView.setText("获取验证码");
        getCodeView.setOnClickListener(this);
        passwordInput = (EditText) view.findViewById(com.zenvivik.ylb.R.id.passwd);
        showPassBox = (CheckBox) view.findViewById(com.zenvivik.ylb.R.id.show_pass);
        showPassBox.setOnClickListener(this);
        
        nextButton = (Button) view.findViewById(com.zenvivik.ylb.R.id.next_step);
        nextButton.setText("确定");
        nextButton.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if(id == com.zenvivik.ylb.R.id.title_ly_left){
            goBack();
        }else if(id == com.zenvivik.ylb.R.id.get_vcode){
            // Any running countdown is cancelled before a new request, so only the task started by
            // the next successful reply remains.
            if(countdownTask != null && !countdownTask.isCancelled()){
                countdownTask.cancel(true);
            }
            Map<String, String> map = new HashMap<String, String>();
            // Only idNumber is sent to ask for a code; mobileNo is used for display only.
            map.put("idNumber", idNumber);
            String strJson = JsonUtils.toJson(map);
            getCodeRequest = new PostRequest(UrlBuilder.buildUrl("/api/user/findpwd/getcode"),strJson, new ForgetPassCodeCallback(this));
            addRequest(getCodeRequest);
        }else if(id == com.zenvivik.ylb.R.id.show_pass){
            // Checked shows the password as plain text; unchecked masks it again.
            if (showPassBox.isChecked()) {  
                passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());  
            } else {  
                passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());  
            }
        }else if(id == com.zenvivik.ylb.R.id.next_step){
            String vcode = vcodeInput.getText().toString();
            // The code is checked before the password. The first empty field stops with a toast
            // and nothing is sent.
            if(StringUtils.isEmpty(vcode)){
                app.showToast("输入验证码！");
                return;
            }
            String pass = passwordInput.getText().toString();
            if(StringUtils.isEmpty(pass)){
                app.showToast("请输入新密码！");
                return;
            }
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("idNumber", idNumber);
            paramMap.put("validcode", vcode);
            // The new password is sent as an MD5 hash, the same form the chkpw listeners use.
            paramMap.put("passwd", StringUtils.md5(pass));
            String json = JsonUtils.toJson(paramMap);
            modifyRequest = new PostRequest(UrlBuilder.buildUrl("/api/user/findpwd/modifypwd"), json, new ModifyPasswordCallback(this));
            addRequest(modifyRequest);
        }
    }
    
	@Override
	public void goBack() {
		if (countdownTask != null && !countdownTask.isCancelled()) {
			countdownTask.cancel(true);
		}
		// Cleared after cancelling, so later checks find no task.
		countdownTask = null;
		super.goBack();
	}
    
    @Override
    public void onDestroy() {
        // Also cancels on destruction, for exits that do not pass through goBack.
        super.onDestroy();
        Log.d(TAG, "ForgetPass2 onDestroy");
        if(countdownTask != null && !countdownTask.isCancelled()){
            countdownTask.cancel(true);
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read back in onActivityCreated.
        outState.putString("mobileno", mobileNo);
        outState.putString("idNumber", idNumber);
    }

    
}
