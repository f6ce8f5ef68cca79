/*
 * Form for binding a bank card through a quick-pay channel: the user picks a bank and a deposit
 * city, enters a card number and phone, requests an SMS code and submits. onCreate finds the title
 * and form views, and every clickable view shares one BoundCardClickListener. Each network step
 * builds a JSON body with the user id and session id, wraps it in a PostRequest with its own
 * callback and sends it through executeRequest; other classes read and write the form state
 * through the static accessors. sendVerifyCode and saveBankCard read the bank from
 * AppState.selectedBank and loadProvinces reads the instance field, so a bank must be chosen
 * before any of them. The SMS countdown task is cancelled when the activity finishes or is
 * destroyed.
 */
package com.zenvivik.ylb.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvivik.ylb.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppState;
import unnamed.BaseFragment;
import unnamed.BindCardCallback;
import unnamed.BoundBankListCallback;
import unnamed.BoundCardClickListener;
import unnamed.BoundCardDataCallback;
import unnamed.CountdownTask;
import unnamed.JsonUtils;
import unnamed.PostRequest;
import unnamed.Province;
import unnamed.QuickPayChannel;
import unnamed.QuickPayChannelResponse;
import unnamed.SmsCodeCallback;
import unnamed.UrlBuilder;
import unnamed.UserInfo;

public class BoundCardOfBankActivity extends BaseActivity {

    private LinearLayout leftLayout;
    private RelativeLayout rightTitleLayout;
    private TextView titleText;
    private EditText cardNumEdit;
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView getCodeText; // 获取短信验证码
    private TextView bankPlaceText; // 银行开户地
    private TextView bankNameText;
    private TextView getNoCodeText; // 获取语音验证码
    private Button nextButton;

    /**
     * Bound-card list request, kept apart from currentRequest so getFastBindListRequest can still
     * return it after other requests are sent.
     */
    private PostRequest fastBindListRequest;
    private QuickPayChannelResponse fastBindListResponse;
    private List<Province> provinceList;
    /**
     * Holds whichever of the send-code, save or provinces requests was built last; each one
     * overwrites it.
     */
    private PostRequest currentRequest;
    /**
     * Set when a bank is chosen through request code 1, and null until then.
     */
    private QuickPayChannel selectedBank;
    /**
     * Stored through setSendTask and cancelled in onPause or onDestroy.
     */
    private CountdownTask sendTask;

    /**
     * Built during field initialization with this activity; one listener serves every clickable
     * view.
     */
    View.OnClickListener clickListener = new BoundCardClickListener(this);

    /**
     * The request methods read these fields directly, so the setters must run before
     * sendVerifyCode or saveBankCard.
     */
    private String mobileNo;
    private String cardNo;
    private String vcode;
    private String requestId;
    private String depositCity;

    public static TextView getBankNameText(BoundCardOfBankActivity boundCardBankActivity) {
        return boundCardBankActivity.bankNameText;
    }

    public static EditText getCardNumEdit(BoundCardOfBankActivity boundCardOfBankActivity) {
        return boundCardOfBankActivity.cardNumEdit;
    }

    public static TextView getBankPlaceText(BoundCardOfBankActivity boundCardBankActivity) {
        return boundCardBankActivity.bankPlaceText;
    }

    public static EditText getPhoneEdit(BoundCardOfBankActivity boundCardBankActivity) {
        return boundCardBankActivity.phoneEdit;
    }

    public static EditText getCodeEdit(BoundCardOfBankActivity boundCardBankActivity) {
        return boundCardBankActivity.codeEdit;
    }

    public static TextView getGetCodeText(BoundCardOfBankActivity boundCardBankActivity) {
        return boundCardBankActivity.getCodeText;
    }

    public static void setMobileNo(BoundCardOfBankActivity boundCardBankActivity, String mobileNo) {
        boundCardBankActivity.mobileNo = mobileNo;
    }

    public static String getMobileNo(BoundCardOfBankActivity boundCardBankActivity) {
        return boundCardBankActivity.mobileNo;
    }

    public static void setCardNo(BoundCardOfBankActivity boundCardBankActivity, String cardNo) {
        boundCardBankActivity.cardNo = cardNo;
    }

    public static String getCardNo(BoundCardOfBankActivity boundCardBankActivity) {
        return boundCardBankActivity.cardNo;
    }

    public static void setVcode(BoundCardOfBankActivity boundCardBankActivity, String vcode) {
        boundCardBankActivity.vcode = vcode;
    }

    public static String getVcode(BoundCardOfBankActivity boundCardBankActivity) {
        return boundCardBankActivity.vcode;
    }

    public static void setSendTask(BoundCardOfBankActivity boundCardBankActivity, CountdownTask sendTask) {
        boundCardBankActivity.sendTask = sendTask;
    }

    public static CountdownTask getSendTask(BoundCardOfBankActivity boundCardBankActivity) {
        return boundCardBankActivity.sendTask;
    }

    public static void setDepositCity(BoundCardOfBankActivity boundCardBankActivity, String depositCity) {
        boundCardBankActivity.depositCity = depositCity;
    }

    public static String getDepositCity(BoundCardOfBankActivity boundCardBankActivity) {
        return boundCardBankActivity.depositCity;
    }

    public static PostRequest getFastBindListRequest(BoundCardOfBankActivity boundCardBankActivity) {
        return boundCardBankActivity.fastBindListRequest;
    }

    public static void setFastBindListResponse(BoundCardOfBankActivity boundCardBankActivity, QuickPayChannelResponse response) {
        boundCardBankActivity.fastBindListResponse = response;
    }

    public static QuickPayChannelResponse getFastBindListResponse(BoundCardOfBankActivity boundCardBankActivity) {
        return boundCardBankActivity.fastBindListResponse;
    }

    public static void setProvinceList(BoundCardOfBankActivity boundCardBankActivity, List provinceList) {
        boundCardBankActivity.provinceList = provinceList;
    }

    public static List getProvinceList(BoundCardOfBankActivity boundCardBankActivity) {
        return boundCardBankActivity.provinceList;
    }

    public static void setRequestId(BoundCardOfBankActivity boundCardBankActivity, String requestId) {
        boundCardBankActivity.requestId = requestId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ylb_activity_boundbank);

        leftLayout = (LinearLayout) findViewById(R.id.title_ly_left);
        titleText = (TextView) findViewById(R.id.title_tv_center);
        titleText.setText("绑定银行卡");
        rightTitleLayout = (RelativeLayout) findViewById(R.id.title_rl_right);
        // This screen finds its own title views instead of calling initTitleBar, so the base
        // hideTitleBar and setTitle must not be used here, as their fields stay null.
        rightTitleLayout.setVisibility(View.GONE);

        bankNameText = (TextView) findViewById(R.id.et_select_bank);

        bankPlaceText = (TextView) findViewById(R.id.et_select_bank_place);

        getCodeText = (TextView) findViewById(R.id.tv_getcode_bank);

        getNoCodeText = (TextView) findViewById(R.id.tv_getnocode_bank);

        cardNumEdit = (EditText) findViewById(R.id.et_bankcard_num);
        phoneEdit = (EditText) findViewById(R.id.et_bankphone_num);
        codeEdit = (EditText) findViewById(R.id.et_code_num);
        nextButton = (Button) findViewById(R.id.next_step_boundcard);

        leftLayout.setOnClickListener(clickListener);
        bankNameText.setOnClickListener(clickListener);
        bankPlaceText.setOnClickListener(clickListener);
        getNoCodeText.setOnClickListener(clickListener);
        getCodeText.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
    }

    public static PostRequest getCurrentRequest(BoundCardOfBankActivity boundCardBankActivity) {
        return boundCardBankActivity.currentRequest;
    }

    @Override
    public final void setCallbackData(Object data, int requestCode) {
        // Code 1 expects a QuickPayChannel and stores it both here and in AppState; code 2 expects
        // a city string and only shows it, leaving depositCity unchanged; other codes are ignored
        // and, without a super call, nothing is stored in the base field.
        switch (requestCode) {
            case 1:// 开户银行
                selectedBank = (QuickPayChannel) data;
                AppState.selectedBank = selectedBank;
                bankNameText.setText(selectedBank.getSname());
                break;
            case 2:// 开户地
                String city = (String) data;
                bankPlaceText.setText(city);
                break;
            default:
                break;
        }
    }

    // 获取验证码
    public static void sendVerifyCode(BoundCardOfBankActivity boundCardBankActivity) {
        // A bank must have been chosen through setCallbackData code 1 first, otherwise
        // AppState.selectedBank is null here.
        int channelId = AppState.selectedBank.getChannelId();
        String userId = UserInfo.getInstance().getUserid();
        String sessionId = UserInfo.getInstance().getSessionid();
        Map json = new HashMap();
        json.put("userid", userId);
        json.put("sessionid", sessionId);
        json.put("card", boundCardBankActivity.cardNo);
        json.put("mobileno", boundCardBankActivity.mobileNo);
        // The channel id goes into the JSON as a number here, while saveBankCard sends it as a
        // string.
        json.put("channelid", channelId);
        json.put("requestid", boundCardBankActivity.requestId);
        String content = JsonUtils.toJson(json);
        boundCardBankActivity.currentRequest = new PostRequest(UrlBuilder.buildUrl("/api/bank/fastbind/sendvcode"), content,
                new SmsCodeCallback(boundCardBankActivity));
        boundCardBankActivity.executeRequest(boundCardBankActivity.currentRequest);
    }

    public static void saveBankCard(BoundCardOfBankActivity boundCardBankActivity) {
        int channelId = AppState.selectedBank.getChannelId();
        String userId = UserInfo.getInstance().getUserid();
        String sessionId = UserInfo.getInstance().getSessionid();
        Map json = new HashMap();
        json.put("userid", userId);
        json.put("sessionid", sessionId);
        json.put("card", boundCardBankActivity.cardNo);
        json.put("mobileno", boundCardBankActivity.mobileNo);
        // Sent as text, so channel 12 goes as "12".
        json.put("channelid", String.valueOf(channelId));
        json.put("vcode", boundCardBankActivity.vcode);
        json.put("requestid", boundCardBankActivity.requestId);
        // Uses the value stored by setDepositCity, not the text shown in bankPlaceText.
        json.put("depositcity", boundCardBankActivity.depositCity);
        String content = JsonUtils.toJson(json);
        boundCardBankActivity.currentRequest = new PostRequest(UrlBuilder.buildUrl("/api/bank/fastbind/save"), content,
                new BindCardCallback(boundCardBankActivity));
        boundCardBankActivity.executeRequest(boundCardBankActivity.currentRequest);
    }

    public final void switchFragment(BaseFragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // 设置切换动画
        fragmentTransaction.setCustomAnimations(R.anim.fragment_up_in, R.anim.fragment_up_out,
                R.anim.fragment_up_in, R.anim.fragment_up_out);
        // add instead of replace puts the fragment on top of the existing content in
        // ll_mybundbank, and the back-stack entry lets Back remove it with the same animation
        // pair.
        fragmentTransaction.add(R.id.ll_mybundbank, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public static void queryBoundCards(BoundCardOfBankActivity boundCardBankActivity) {
        Map json = new HashMap();

        // 设置用户id和session
        String userId = UserInfo.getInstance().getUserid();
        String sessionId = UserInfo.getInstance().getSessionid();
        json.put("userid", userId);
        json.put("sessionid", sessionId);

        // 发送请求
        String content = JsonUtils.toJson(json);
        // The body carries only the user id and session id.
        boundCardBankActivity.fastBindListRequest = new PostRequest(UrlBuilder.buildUrl("/api/bank/fastbind/list"), content, new BoundBankListCallback(boundCardBankActivity));
        boundCardBankActivity.executeRequest(boundCardBankActivity.fastBindListRequest);
    }

    public final void loadProvinces() {
        Map json = new HashMap();
        String userId = UserInfo.getInstance().getUserid();
        String sessionId = UserInfo.getInstance().getSessionid();
        json.put("userid", userId);
        json.put("sessionid", sessionId);
        // Reads the instance field set by setCallbackData code 1, which must have run first.
        json.put("channelid", selectedBank.getChannelId());
        String content = JsonUtils.toJson(json);
        currentRequest = new PostRequest(UrlBuilder.buildUrl("/api/bank/fastbind/getprovinces"), content,
                new BoundCardDataCallback(this));
        executeRequest(currentRequest);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 如果当前Activity运行结束，那么取消验证码倒计时任务
        if (isFinishing() && this.sendTask != null) {
            if (!this.sendTask.isCancelled()) {
                this.sendTask.cancel(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消验证码倒计时任务
        if (sendTask != null && !sendTask.isCancelled()) {
            sendTask.cancel(true);
        }
    }
}
