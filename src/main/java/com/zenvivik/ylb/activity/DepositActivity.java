/*
 * Deposit screen that funds the fund named in the launch intent, either from a bank card or from
 * another fund the user holds. onCreate loads deposit data for that fund and keeps input disabled
 * until bindDepositInfo shows the default bank card. A new source picked in the card list comes
 * back through onActivityResult, which sets cardId for a bank card or cardPosition for a fund, and
 * updateDateTip refreshes the timing note to match. submitTransfer acts only when cardPosition is
 * 0 or more, and submitRecharge only when cardId is set.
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

import unnamed.AssetTransferPresenter;
import unnamed.BankLogoLoader;
import unnamed.CardInfo;
import unnamed.DepositClickListener;
import unnamed.DepositHandler;
import unnamed.DepositMessageCallback;
import unnamed.DepositRefreshCallback;
import unnamed.DepositResultCallback;
import unnamed.DepositSubmitTask;
import unnamed.DepositTipClickListener;
import unnamed.JsonUtils;
import unnamed.PostRequest;
import unnamed.RechargeRequest;
import unnamed.StringUtils;
import unnamed.TransferData;
import unnamed.TransferTimeRequest;
import unnamed.UrlBuilder;
import unnamed.UserInfo;
import unnamed.XjbFundInfo;

public class DepositActivity extends BaseActivity{
	/**
	 * Request code for the card list screen; onActivityResult handles only this code.
	 */
	private static final int REQUEST_CHOOSE_CARD = 13;
	private String fundCode;
	private String fundName;
	/**
	 * Bank card id used by submitRecharge; null while a fund is the source.
	 */
	private String cardId;
	private int bankIndex = 0;
	/**
	 * -1 means a bank card is the source; 0 or more is an index into the loaded result's
	 * transferxjbfund list.
	 */
	private int cardPosition = -1;
	
	private BankLogoLoader bankHelper;
	
	private RechargeRequest dataLoader;
	private AssetTransferPresenter transferRequest;
	private TransferTimeRequest transferTimeRequest;
	private PostRequest rechargeCall;
	
	private TextView fundView;
	private TextView cardView;
	private EditText valueEdit;
	private TextView largeValueView;
	private TextView dateTipView;
	private TextView cardTipView;
	private EditText passwordEdit;
	
	private Button commitButton;
	LinearLayout bankSelectLayout;
	private View.OnClickListener clickListener = new DepositClickListener(this);
	
	private Handler handler = new DepositHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ylb_activity_deposit);
		
		Intent intent = getIntent();
		// Target fund code and name from the launch intent, used by every request and by
		// bindDepositInfo.
		fundCode = intent.getStringExtra("fundcode");
		fundName = intent.getStringExtra("fundname");
		
		if (dataLoader == null)
			dataLoader = new DepositResultCallback(this, this);
		if (bankHelper == null)
			bankHelper = new BankLogoLoader(this);
		
		// Request params are user id, session id and the target fund as basefundcode.
		String[] params = {UserInfo.getInstance().getUserid(), UserInfo.getInstance().getSessionid(), fundCode};
		if (params.length >= 3) {
			dataLoader.putParam("userid", params[0]);
			dataLoader.putParam("sessionid", params[1]);
			dataLoader.putParam("basefundcode", params[2]);
		}
		dataLoader.load();
		
		if (transferRequest == null)
			transferRequest = new DepositRefreshCallback(this, this);
		if (transferTimeRequest == null)
			transferTimeRequest = new DepositMessageCallback(this, this);
		
		initTitleBar();
		setTitle("存款");
		rightTitleText.setVisibility(View.GONE);
		rightTitleIcon.setVisibility(View.VISIBLE);
		rightTitleIcon.setImageResource(R.drawable.icon_help);
		rightTitleIcon.setOnClickListener(new DepositTipClickListener(this));
		
		bankSelectLayout = (LinearLayout) findViewById(R.id.deposit_ly_bank_select);
		fundView = (TextView) findViewById(R.id.deposit_tv_fund);
		cardView = (TextView) findViewById(R.id.deposit_tv_card);
		cardTipView = (TextView) findViewById(R.id.deposit_tv_card_tip);
		valueEdit = (EditText) findViewById(R.id.deposit_edit_value);
		largeValueView = (TextView) findViewById(R.id.deposit_tv_value_large);
		dateTipView = (TextView) findViewById(R.id.deposit_tv_date_tip);
		commitButton = (Button) findViewById(R.id.deposit_btn_commit);
		passwordEdit = (EditText) findViewById(R.id.deposit_edit_password);
		
		bankSelectLayout.setOnClickListener(clickListener);
		commitButton.setOnClickListener(clickListener);
		
		// 输入金额
	    ((LargeEditText) valueEdit).setTextView(largeValueView);
		
	    // Controls stay off until bindDepositInfo finds bank info.
	    setControlsEnabled(false);
	}
	
	private void setControlsEnabled(boolean enabled) {
		bankSelectLayout.setEnabled(enabled);
		commitButton.setEnabled(enabled);
		rightTitleText.setEnabled(enabled);
		valueEdit.setEnabled(enabled);
		rightTitleIcon.setEnabled(enabled);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 从银行卡列表选择
		if (requestCode == REQUEST_CHOOSE_CARD) {
			if (resultCode == RESULT_OK && data != null) {
				// Falls back to the current bankIndex when the extra is absent.
				int nBankIndex = data.getIntExtra("index_banklist", bankIndex);
				String nCardId = data.getStringExtra("cardid_banklist");
				String cardName = data.getStringExtra("cardname_banklist");
				String channelNo = data.getStringExtra("cardno_banklist");
				String left = data.getStringExtra("cardlimit_banklist");
				// Card id, name and channel all present means a bank card was chosen: its logo
				// loads for channelNo, and cardPosition resets to -1.
				if (!(StringUtils.isBlank(nCardId) || StringUtils.isBlank(cardName)
						|| StringUtils.isBlank(channelNo))) {
					bankIndex = nBankIndex;
					cardId = nCardId;
					cardTipView.setText(left);
					cardView.setText(cardName);
					bankHelper.setChannel(channelNo);
					bankHelper.loadInto(cardView);
					
					cardPosition = -1;
				} else {
					// Otherwise a fund was chosen: ylb_index_banklist gives its position (-1 if
					// missing), cardId is cleared so submitRecharge refuses, and the card icon
					// drawables are removed.
					cardPosition = data.getIntExtra("ylb_index_banklist", -1);
					bankIndex = nBankIndex;
					cardId = null;
					cardTipView.setText(left);
					cardView.setText(cardName);
					cardView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}
				
				// Runs in either branch so the timing note matches the new source.
				updateDateTip();
			}
		}
	}
	
	/**
	 * 获取存款说明信息
	 */
	private void updateDateTip() {
		// Bank card source: the note comes straight from the loaded bank info, so
		// dataLoader.result must already be set.
		if (cardPosition < 0) {
			String dateTip = dataLoader.result.getBankinfo().getInterestdatewapper().getContent();
			dateTipView.setText(dateTip);
			return;
		}
		
		// Fund source: clear the note, then request timing with the target fundCode first and the
		// chosen fund's code second.
		dateTipView.setText("");
		
		XjbFundInfo toFundInfo = cardPosition < 0 ? null :
				dataLoader.result.getTransferxjbfund().get(cardPosition);
				transferTimeRequest.setTransferParams(
						UserInfo.getInstance().getUserid(), UserInfo.getInstance().getSessionid(),
						fundCode, toFundInfo.getFundcode()
		);
		transferTimeRequest.reload(false);
	}
	
	public static void bindDepositInfo(DepositActivity dActivity, TransferData transferData) {
		CardInfo bankCard = transferData.getBankinfo();
		// With no bank info nothing is shown and the controls stay disabled.
		if (bankCard != null) {
			dActivity.fundView.setText(dActivity.fundName);
			dActivity.cardView.setText(dActivity.getString(R.string.deposit_plan_card,
					bankCard.getSname(), bankCard.getTailno()));
			if (bankCard.getChannelno() != null) {
				dActivity.bankHelper.setChannel(bankCard.getChannelno());
				dActivity.bankHelper.loadInto(dActivity.cardView);
			}
			// The card tip shows the daily limit text, and the amount hint shows the card's
			// minimum purchase.
			dActivity.cardTipView.setText(bankCard.getDaylimitwapper().getContent());
			
			dActivity.valueEdit.setHint(dActivity.getString(R.string.recharge_count_hint,
					bankCard.getBuymin()));
			
			// cardPosition is still -1 here, so the note comes from bank info; cardId is assigned
			// right after.
			dActivity.updateDateTip();
			
			dActivity.cardId = bankCard.getCardid();
			
			dActivity.setControlsEnabled(true);
		}
	}
	
	public static void submitTransfer(DepositActivity dActivity) {
		// Does nothing unless a fund is the source.
		if (dActivity.cardPosition >= 0) {
			String money = dActivity.valueEdit.getText().toString();
			if (StringUtils.isBlank(money)) {
				dActivity.app.showToast("输入存款金额！");
				return;
			}
			
			double moneyValue;
			try {
				// Text such as "abc" throws and is reported as a wrong amount; "NaN" parses, but
				// NaN > 0 is false, so it fails the next check just like "0".
				moneyValue = Double.valueOf(money);
			} catch (Exception e) {
				dActivity.app.showToast("存款金额错误！");
				return;
			}
			if (!(moneyValue > 0.00000)) {
				dActivity.app.showToast("存款金额应大于零！");
				return;
			}
			
			String password = dActivity.passwordEdit.getText().toString();
			if (StringUtils.isEmpty(password)) {
				dActivity.app.showToast(dActivity.getString(R.string.passwd_trade));
				return;
			}
			// The soft keyboard is hidden only if some view has focus.
			View view = dActivity.getCurrentFocus();
			if (view != null)
				MyApplication.hideSoftInput(dActivity, view);
			
			// The chosen fund's code goes in as base fund code and this screen's fund as the
			// target; the amount is sent as the typed string, not the parsed value.
			XjbFundInfo fundInfo = dActivity.dataLoader.result.getTransferxjbfund().get(dActivity.cardPosition);
			
			dActivity.transferRequest.setUserId(UserInfo.getInstance().getUserid())
				.setSessionId(UserInfo.getInstance().getSessionid())
				.setPassword(password)
				.setFundCode(dActivity.fundCode)
				.setBaseFundCode(fundInfo.getFundcode())
				.setAmount(money);
			dActivity.transferRequest.reload(true);
		}
	}
	
	public static void submitRecharge(DepositActivity dActivity) {
		// A blank cardId, which includes the case where a fund was chosen, stops the recharge
		// here.
		if (StringUtils.isBlank(dActivity.cardId))  {
			dActivity.app.showToast("选择存款银行卡");
			return;
		}
		String money = dActivity.valueEdit.getText().toString();
		if (StringUtils.isBlank(money)) {
			dActivity.app.showToast("输入存款金额！");
			return;
		}
		
		double moneyValue;
		try {
			moneyValue = Double.valueOf(money);
		} catch (Exception e) {
			dActivity.app.showToast("存款金额错误！");
			return;
		}
		if (!(moneyValue > 0.00000)) {
			dActivity.app.showToast("存款金额应大于零！");
			return;
		}
		
		String password = dActivity.passwordEdit.getText().toString();
		if (StringUtils.isEmpty(password)) {
			dActivity.app.showToast(dActivity.getString(R.string.passwd_trade));
			return;
		}
		View view = dActivity.getCurrentFocus();
		if (view != null)
			MyApplication.hideSoftInput(dActivity, view);
		
		// The password is MD5-hashed through StringUtils before it goes into the JSON body.
		String passwordHash = StringUtils.md5(password);
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("userid", UserInfo.getInstance().getUserid());
		paramsMap.put("sessionid", UserInfo.getInstance().getSessionid());
		paramsMap.put("passwd", passwordHash);
		paramsMap.put("num", money);
		paramsMap.put("cardid", dActivity.cardId);
		paramsMap.put("basefundcode", dActivity.fundCode);
		
		String jsonString = JsonUtils.toJson(paramsMap);
		
		// Kept in rechargeCall so other classes can reach it through getRechargeCall.
		dActivity.rechargeCall = new PostRequest(UrlBuilder.buildUrl("/api/account/doRecharge"), 
				jsonString, new DepositSubmitTask(dActivity));
		dActivity.executeRequest(dActivity.rechargeCall);
	}
	
	public static int getBankIndex(DepositActivity dActivity) {
		return dActivity.bankIndex;
	}
	
	public static int getCardPosition(DepositActivity dActivity) {
		return dActivity.cardPosition;
	}
	
	public static RechargeRequest getDataLoader(DepositActivity dActivity) {
		return dActivity.dataLoader;
	}
	
	public static TextView getDateTipView(DepositActivity dActivity) {
		return dActivity.dateTipView;
	}
	
	public static Handler getHandler(DepositActivity dActivity)
	{
		return dActivity.handler;
	}
	
	public static PostRequest getRechargeCall(DepositActivity dActivity) {
		return dActivity.rechargeCall;
	}
}
