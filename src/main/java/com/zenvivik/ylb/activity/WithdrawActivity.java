/*
 * Runs the fund withdrawal form. It takes the fund code and name from the intent, has a presenter
 * load the bank and balance data, and keeps the controls disabled until bindBankInfo fills the
 * views and enables them. A result from the bank picker can swap the card. submitWithdraw checks
 * card, amount and trade password before posting the withdrawal. The outside handler, listener and
 * callback classes reach private state through the static methods, which is how loaded data and
 * clicks get back into this screen.
 */
package com.zenvivik.ylb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvivik.ylb.MyApplication;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.widget.LargeEditText;

import java.util.HashMap;
import java.util.Map;

import unnamed.WithdrawClickListener;
import unnamed.WithdrawHandler;
import unnamed.WithdrawTipClickListener;
import unnamed.WithdrawCallback;
import unnamed.WithdrawSubmitCallback;
import unnamed.UserInfo;
import unnamed.UrlBuilder;
import unnamed.PostRequest;
import unnamed.BankLogoLoader;
import unnamed.TakePresenter;
import unnamed.TakeInfo;
import unnamed.TakeData;
import unnamed.JsonUtils;
import unnamed.ChineseAmountFormatter;
import unnamed.StringUtils;

/**基金取款界面
 * 
 */
public class WithdrawActivity extends BaseActivity  {
    
    // 主界面
    private TextView fundNameText;
    private TextView cardText;
    private TextView tipText;
    /**
     * Package-private, unlike the other views. Its clicks and the commit button's both go to the
     * shared clickListener.
     */
    LinearLayout bankSelectLayout;
    private EditText amountInput;
    private EditText passwordInput;
    private TextView largeAmountText;
    private Button commitButton;
    private TextView allBalanceText;
    private TextView availableBalanceText;
    
    // 数据
    private BankLogoLoader bankLogoLoader;
    private String fundCode;
    private String fundName;
    private TakePresenter tradePresenter;
    /**
     * Card the money is drawn to. It stays blank until bindBankInfo or a picker result sets it,
     * and submitWithdraw refuses to post while it is blank.
     */
    private String cardId;
    /**
     * Position of the chosen card in the bank list. It starts at 0 and changes only when a picker
     * result carries every required field.
     */
    private int bankIndex = 0;
    
    /**
     * Built at construction with a reference to this activity; outside code gets it through
     * getUiHandler.
     */
    private Handler uiHandler = new WithdrawHandler(WithdrawActivity.this);
    private View.OnClickListener clickListener = new WithdrawClickListener(this);
    private PostRequest withdrawRequest;//取款

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ylb_activity_withdraw);
        
        // 接参
        Intent intent = getIntent();
        fundCode = intent.getStringExtra("fundcode");
        fundName = intent.getStringExtra("fundname");
        
        // 初始化请求
        if (tradePresenter == null) {
            tradePresenter = new WithdrawCallback(
                    WithdrawActivity.this, WithdrawActivity.this);
        }
        if (bankLogoLoader == null) {
            bankLogoLoader = new BankLogoLoader(WithdrawActivity.this);
        }

        // 读取数据
        String userId = UserInfo.getInstance().getUserid();
        String sessionId = UserInfo.getInstance().getSessionid();
        // The array always has three entries, so the length check always passes and all three
        // values, null or not, are handed to putParam.
        String[] params = new String[]{userId, sessionId, fundCode};
        if (params.length >= 3) {
            tradePresenter.putParam("userid", params[0]);
            tradePresenter.putParam("sessionid", params[1]);
            tradePresenter.putParam("basefundcode", params[2]);
        }
        tradePresenter.load();

        // 标题
        initTitleBar();
        // rightTitleText gets text but is hidden; the help icon takes its place.
        rightTitleText.setText("完成");
        setTitle("取款");
        rightTitleText.setVisibility(View.GONE);
        rightTitleIcon.setVisibility(View.VISIBLE);
        rightTitleIcon.setImageResource(R.drawable.icon_help);
        rightTitleIcon.setOnClickListener(new WithdrawTipClickListener(this));

        // 控件
        bankSelectLayout = (LinearLayout)findViewById(R.id.withdraw_ly_bank_select);
        fundNameText = (TextView)findViewById(R.id.withdraw_tv_fund);
        cardText = (TextView)findViewById(R.id.withdraw_tv_card);
        allBalanceText = (TextView)findViewById(R.id.withdraw_tv_allbalance);
        availableBalanceText = (TextView)findViewById(R.id.withdraw_tv_avilablebalance);
        amountInput = (EditText)findViewById(R.id.withdraw_edit_value);
        largeAmountText = (TextView)findViewById(R.id.withdraw_tv_value_large);
        tipText = (TextView)findViewById(R.id.withdraw_tv_tip);
        commitButton = (Button)findViewById(R.id.withdraw_btn_commit);
        passwordInput = (EditText)findViewById(R.id.withdraw_edit_password);
        
        // 事件
        bankSelectLayout.setOnClickListener(clickListener);
        commitButton.setOnClickListener(clickListener);
        
        ((LargeEditText)amountInput).setTextView(largeAmountText);

        // Bank choice, submit, the title items and the amount start disabled, so nothing is picked
        // or submitted before bindBankInfo sets cardId. passwordInput is not in the list and stays
        // usable.
        setControlsEnabled(false);
    }

    /** 设置控件状态
     * @param isEnabled
     */
    private void setControlsEnabled(boolean isEnabled) {
        bankSelectLayout.setEnabled(isEnabled);
        commitButton.setEnabled(isEnabled);
        rightTitleText.setEnabled(isEnabled);
        amountInput.setEnabled(isEnabled);
        rightTitleIcon.setEnabled(isEnabled);
    }

    
    public static void bindBankInfo(final WithdrawActivity activity, TakeData data) {
        // With no bank info this returns before touching anything, so the controls stay disabled.
        // Otherwise the fund name comes from the intent rather than the data, and the last steps
        // set cardId and enable the controls.
        TakeInfo info = data.getBankinfo();
        if (info == null) {
            return;
        }
        // 基金名称
        activity.fundNameText.setText(activity.fundName);
        // 银行卡号
        activity.cardText.setText(
                activity.getString(R.string.deposit_plan_card,
                        info.getSname(),
                        info.getTailno()));
        // 银行logo
        if (info.getChannelno() != null) {
            // The logo is loaded into the card text only when a channel is present; otherwise the
            // view keeps what it already shows.
            activity.bankLogoLoader.setChannel(info.getChannelno());
            activity.bankLogoLoader.loadInto(activity.cardText);
        }
        // 总资产
        activity.allBalanceText.setText("￥" + info.getAccountbalance());
        // 可用资产
        activity.availableBalanceText.setText("￥" + info.getCardtakeavailable());

        // 取款金额提示
        activity.amountInput.setHint(
                activity.getString(R.string.take_count_hint,
                        Double.valueOf(info.getTakeLimit())));

        // 取款提示
        activity.tipText.setText(info.getTakeTip().getContent());

        // 当前卡id
        activity.cardId = info.getCardid();
        
        // 启用控件
        activity.setControlsEnabled(true);
    }
    
    // ============================== 选择银行回调 ==============================
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        
        // 选择银行卡
        if (requestCode == 14 
                && resultCode == RESULT_OK 
                && data != null) {
            
            // 检查参数
            int newIndex = data.getIntExtra(
                    "index_banklist", bankIndex);
            // Only results for request code 14 with RESULT_OK and non-null data reach here. The
            // index falls back to the current bankIndex and the available amount to 0 when absent.
            String newCardId = data.getStringExtra(
                    "cardid_banklist");
            String newCardTip = data.getStringExtra(
                    "cardname_banklist");
            String newChannel = data.getStringExtra(
                    "cardno_banklist");
            String newLimit = data.getStringExtra(
                    "cardlimit_banklist");
            double newAvailable = data.getDoubleExtra(
                    "takeavailable_banklist", 0);
            // Card id, card name and the cardno_banklist value, which picks the logo, must all be
            // non-blank, or the whole result is ignored and nothing on screen changes.
            if (StringUtils.isBlank(newCardId) || StringUtils.isBlank(newCardTip)
                    || StringUtils.isBlank(newChannel)) {
                return;
            }

            // 更改显示
            bankIndex = newIndex;
            cardId = newCardId;
            // Only the available balance, card text, tip and logo are refreshed; the total balance
            // and amount hint keep what bindBankInfo set.
            availableBalanceText.setText(ChineseAmountFormatter.formatDecimal(newAvailable));
            cardText.setText(newCardTip);
            // The limit string goes into the tip view, not the hint, and is not checked, so it may
            // be null.
            tipText.setText(newLimit);
            bankLogoLoader.setChannel(newChannel);
            bankLogoLoader.loadInto(cardText);
        }

    }
    
    
    // ============================== 提交取款 ==============================
    
    public static PostRequest getWithdrawRequest(WithdrawActivity instance) {
        return instance.withdrawRequest;
    }
    
    public static TakePresenter getTradePresenter(WithdrawActivity instance) {
        return instance.tradePresenter;
    }
    
    public static Handler getUiHandler(WithdrawActivity instance) {
        return instance.uiHandler;
    }
    
    public static int getBankIndex(WithdrawActivity instance) {
        return instance.bankIndex;
    }
    
    public static String getFundCode(WithdrawActivity instance) {
        return instance.fundCode;
    }
    
    /**
     * Checks run in order: card, amount present, amount parses, amount above zero, then password.
     * Each failure shows a toast and returns before any request is built.
     */
    public static void submitWithdraw(final WithdrawActivity activity) {
        // 检查卡号
        if (StringUtils.isBlank(activity.cardId)) {
            activity.app.showToast("选择取款银行卡");
            return;
        }
        
        // 检查金额
        String amountText = activity.amountInput.getText().toString();
        if (StringUtils.isBlank(amountText)) {
            activity.app.showToast("输入取款金额！");
            return;
        }
        double amount = 0;
        try {
            amount = Double.valueOf(amountText);
        } catch (Exception e) {
            activity.app.showToast("取款金额错误！");
            return;
        }
        // Double.valueOf also accepts forms such as "1e3" and "NaN". !(amount > 0) rejects zero,
        // negatives and NaN, since any comparison with NaN is false.
        if (!(amount > 0)) {
            activity.app.showToast("取款金额应大于零！");
            return;
        }

        // 检查密码
        String password = activity.passwordInput.getText().toString();
        if (StringUtils.isEmpty(password)) {
            activity.app.showToast(activity.getString(R.string.passwd_trade));
            return;
        }

        // 收起键盘 流程继续
        View view = activity.getCurrentFocus();
        // The keyboard is hidden only when some view holds focus.
        if (view != null) {
            MyApplication.hideSoftInput(activity, view);
        }

        // 请求数据
        String passwordMD5 = StringUtils.md5(password);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userid", UserInfo.getInstance().getUserid());
        params.put("sessionid", UserInfo.getInstance().getSessionid());
        params.put("passwd", passwordMD5);
        // The amount is sent as the typed text, not the parsed double, so "100.50" goes out
        // exactly as "100.50".
        params.put("num", amountText);
        params.put("cardid", activity.cardId);
        params.put("basefundcode", activity.fundCode);
        final String postData = JsonUtils.toJson(params);
        PostRequest postRequest = new PostRequest(
                UrlBuilder.buildUrl("/api/account/doTake"), postData,
                new WithdrawSubmitCallback(activity));

        // 发送请求
        activity.withdrawRequest = postRequest;
        // The request is stored before it runs, so getWithdrawRequest returns the one in flight.
        activity.executeRequest(activity.withdrawRequest);
    }
}
