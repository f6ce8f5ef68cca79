/*
 * Drives a purchase screen for either the cash product (buy type 0) or a fund (types 1 and 2), and
 * the "buy_type" extra picks which pre-buy data, endpoints and widgets are used. onCreate starts
 * loading pre-buy data through buyRequest and leaves the controls disabled. showFundPayInfo or
 * showMoneyPayInfo then fill the form from the loaded result and enable the controls.
 * selectedPayIndex is shared by display and submission and changes when the bank list returns a
 * result. submitOrder reuses buyRequest, fills its parameters and points its url at the matching
 * dobuy endpoint. Static helpers give outside listeners, the handler and callbacks access to
 * private state.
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

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.widget.LargeEditText;

import java.util.List;

import unnamed.BankLogoLoader;
import unnamed.BuyClickListener;
import unnamed.BuyDepositCallback;
import unnamed.BuyFeeRequest;
import unnamed.BuyHandler;
import unnamed.BuyOrderInfo;
import unnamed.BuyRefreshTask;
import unnamed.BuyTextWatcher;
import unnamed.BuyTipClickListener;
import unnamed.BuyTradeCallback;
import unnamed.DisplayUtils;
import unnamed.MoneyBuyData;
import unnamed.PreBuyRequest;
import unnamed.RateData;
import unnamed.BuyData;
import unnamed.StringUtils;
import unnamed.UserInfo;

public class BuyActivity extends BaseActivity
{
	/**
	 * The value is -1 when the extra is missing. The code also branches on 2, which takes the fund
	 * path like 1 and in addition gets a fee request and an amount text watcher.
	 */
	private int buyType;// 0现金宝购买 1基金购买
	private String fundCode;// 基金代码
	
	private TextView bankCardText;
	private TextView fundNameText;
	private TextView availableTipText;
	private TextView firstDateText;
	private EditText valueEdit;// 交易额度
	private TextView valueLargeText;// 交易额度大写
	private TextView feeText;// 交易费用
	private TextView feeTypeText;// 前端收费
	
	private TextView tipText;
	private Button commitButton;
	private EditText passwordEdit;// 密码
	
	private BankLogoLoader imageLoader;// 银行卡
	/**
	 * This is an index into the current result's pay-method list. show*PayInfo and submitOrder
	 * index that list directly, so the value must stay below its size.
	 */
	private int selectedPayIndex = 0;// 选择的银行卡Index
	LinearLayout bankSelectLayout;// 选择银行卡
	LinearLayout dateFirstLayout;
	LinearLayout feeLayout;
	private PreBuyRequest buyRequest;
	/**
	 * Created only when buyType is 2; requestBuyFee reads it.
	 */
	private BuyFeeRequest feeRequest;
	
	/**
	 * Stored and returned only through setPendingData and getPendingData; nothing else in this
	 * class reads it.
	 */
	private String pendingData;
	
	public static int getSelectedPayIndex(BuyActivity buyActivity)
	{
		return buyActivity.selectedPayIndex;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_activity_buy);
		
		Intent it = getIntent();
		fundCode = it.getStringExtra("fundcode");// 基金代码
		buyType = it.getIntExtra("buy_type", -1);
		if (imageLoader == null)
		{
			imageLoader = new BankLogoLoader(this);
		}
		if (buyRequest == null)
		{
			buyRequest = new BuyDepositCallback(this, this);
		}
		if (buyType == 2)
		{
			feeRequest = new BuyTradeCallback(this, this);
		}
		
		// Type 1 passes an extra "1" argument to setFundParams; types 0 and 2 use the
		// three-argument form.
		if (buyType == 1)
		{
			buyRequest.setFundParams(
					UserInfo.getInstance().getUserid(),
					UserInfo.getInstance().getSessionid(), fundCode, "1");
		}
		else
		{
			buyRequest.setFundParams(UserInfo.getInstance().getUserid(),
					UserInfo.getInstance().getSessionid(), fundCode);
		}
		
		// Fund types call load(), and the rest of the class reads buyRequest.fundResult for them.
		// Type 0 calls loadMoneyPreBuy() and is read through moneyResult. Any other type, such as
		// -1 from a missing extra, starts no load.
		if (buyType == 2 || buyType == 1)
		{
			buyRequest.load();
		}
		else if (buyType == 0)
		{
			buyRequest.loadMoneyPreBuy();
		}
		
		
		initTitleBar();
		setTitle("购买");
		rightTitleText.setVisibility(View.GONE);
		rightTitleIcon.setVisibility(View.VISIBLE);
		rightTitleIcon.setImageResource(R.drawable.icon_help);
		rightTitleIcon.setOnClickListener(new BuyTipClickListener(this));
		
		bankSelectLayout = (LinearLayout)findViewById(R.id.buy_ly_bank_select);
		dateFirstLayout = (LinearLayout)findViewById(R.id.buy_ly_date_first);
		feeLayout = (LinearLayout)findViewById(R.id.buy_ly_fee);
		fundNameText = (TextView)findViewById(R.id.buy_tv_name);
		
		bankCardText = (TextView)findViewById(R.id.buy_tv_card);
		availableTipText = (TextView)findViewById(R.id.buy_tv_avilable_tip);
		firstDateText = (TextView)findViewById(R.id.buy_tv_date_first);
		valueEdit = (EditText)findViewById(R.id.buy_edit_value);
		valueLargeText = (TextView)findViewById(R.id.buy_tv_value_large);
		feeText = (TextView)findViewById(R.id.buy_tv_fee);
		feeTypeText = (TextView)findViewById(R.id.buy_tv_fee_type);
		tipText = (TextView)findViewById(R.id.buy_tv_tip);
		commitButton = (Button)findViewById(R.id.buy_btn_commit);
		passwordEdit = (EditText)findViewById(R.id.buy_edit_password);
		// clickListener is declared at the bottom of the class, but field initializers run when
		// the object is built, before onCreate, so it is already set here.
		bankSelectLayout.setOnClickListener(clickListener);
		commitButton.setOnClickListener(clickListener);
		
		((LargeEditText)valueEdit).setTextView(valueLargeText);
		
		// Only type 2 watches the amount and shows the fee row. Types 0 and 1 hide the fee row,
		// and only type 0 shows the first-date row.
		if (buyType == 2)
		{
			valueEdit.addTextChangedListener(new BuyTextWatcher(this));
			dateFirstLayout.setVisibility(View.GONE);
		}
		else if (buyType == 1)
		{
			dateFirstLayout.setVisibility(View.GONE);
			feeLayout.setVisibility(View.GONE);
		}
		else if (buyType == 0)
		{
			dateFirstLayout.setVisibility(View.VISIBLE);
			feeLayout.setVisibility(View.GONE);
		}
		// Controls stay disabled until a show*PayInfo call finds at least one pay method. Until
		// pre-buy data arrives, no card choice, amount or commit is possible.
		setControlsEnabled(false);
	}
	
	/**
	 * These are built at construction, before onCreate, so they hold an activity whose views are
	 * not bound yet.
	 */
	private Runnable refreshTask = new BuyRefreshTask(this);
	private Handler handler = new BuyHandler(this);
	
	/**
	 * A null or empty amount resets the fee to the "--元" placeholder without any request.
	 * Otherwise tano and sharetype come from the pre-buy result that matches the type and are sent
	 * with the session data and the amount. That result is dereferenced directly, so it must
	 * already be loaded.
	 */
	public static void requestBuyFee(BuyActivity buyActivity, String amount)
	{
		if (amount == null || amount.length() == 0)
		{
			buyActivity.showFeeInfo(null);
			return;
		}
		String tano = null;
		String sharetype = null;
		if (buyActivity.buyType == 2 || buyActivity.buyType == 1)
		{
			BuyData fundResult = buyActivity.buyRequest.fundResult;
			tano = fundResult.getFundPreBuyItem().getTano();
			sharetype = fundResult.getFundPreBuyItem().getSharetype();
		}
		else if (buyActivity.buyType == 0)
		{
			MoneyBuyData moneyResult = buyActivity.buyRequest.moneyResult;
			tano = moneyResult.getMoneyPreBuyItem().getTano();
			sharetype = moneyResult.getMoneyPreBuyItem().getSharetype();
		}
		BuyFeeRequest feeRequest = buyActivity.feeRequest;
		feeRequest.putParam("userid", UserInfo.getInstance().getUserid());
		feeRequest.putParam("sessionid",
				UserInfo.getInstance().getSessionid());
		feeRequest.putParam("fundcode", buyActivity.fundCode);
		feeRequest.putParam("tano", tano);
		feeRequest.putParam("sharetype", sharetype);
		feeRequest.putParam("applicationamount", amount);
		feeRequest.load();
	}
	
	/**
	 * The amount is checked before the password, so when both are empty only the amount toast
	 * appears. tano, sharetype and the payment method then come from the loaded pre-buy result at
	 * selectedPayIndex.
	 */
	public static void submitOrder(BuyActivity buyActivity)
	{
		String password = buyActivity.passwordEdit.getText().toString();
		String fundcode = buyActivity.fundCode;
		String amount = buyActivity.valueEdit.getText().toString();
		if (amount == null || amount.length() == 0)
		{
			buyActivity.showToast("请填写金额");
			return;
		}
		if (password == null || password.length() == 0)
		{
			buyActivity.showToast("请输入密码");
			return;
		}
		String tano = null;
		String sharetype = null;
		// The value stays null when buyType is neither 0, 1 nor 2.
		BuyOrderInfo selectMethod = null;
		
		if (buyActivity.buyType == 2 || buyActivity.buyType == 1)
		{
			BuyData fundResult = buyActivity.buyRequest.fundResult;
			selectMethod = fundResult.getPaymethods().get(
					buyActivity.selectedPayIndex);
			tano = fundResult.getFundPreBuyItem().getTano();
			sharetype = fundResult.getFundPreBuyItem().getSharetype();
		}
		else if (buyActivity.buyType == 0)
		{
			MoneyBuyData moneyResult = buyActivity.buyRequest.moneyResult;
			selectMethod = moneyResult.getPaymethods().get(
					buyActivity.selectedPayIndex);
			tano = moneyResult.getMoneyPreBuyItem().getTano();
			sharetype = moneyResult.getMoneyPreBuyItem().getSharetype();
		}
		PreBuyRequest request = buyActivity.buyRequest;
		request.putParam("userid", UserInfo.getInstance().getUserid());
		request.putParam("sessionid", UserInfo.getInstance().getSessionid());
		// The password is put in the request only after passing through StringUtils.md5; the typed
		// text itself is not added.
		request.putParam("passwd", StringUtils.md5(password));
		request.putParam("paymethod",
				String.valueOf(selectMethod.getMethodtype()));
		request.putParam("tano", tano);
		request.putParam("fundcode", fundcode);
		request.putParam("applicationamount", amount);
		request.putParam("sharetype", sharetype);
		
		// Method type 1 sends the card id of the method's bank; any other method type sends the
		// method's fund code as basefundcode.
		if (selectMethod.getMethodtype() == 1)
		{
			buyActivity.buyRequest.putParam("cardid",
					selectMethod.getBank().getCardid());
		}
		else
		{
			buyActivity.buyRequest.putParam("basefundcode",
					selectMethod.getFundcode());
		}
		
		// The same request object that loaded the pre-buy data is pointed at the dobuy endpoint
		// and sent with loadCustomPreBuy. Its url no longer names the pre-buy query afterwards.
		if (buyActivity.buyType == 2 || buyActivity.buyType == 1)
		{
			buyActivity.buyRequest.url = "/api/fund/dobuy";
			buyActivity.buyRequest.loadCustomPreBuy();
		}
		else if (buyActivity.buyType == 0)
		{
			buyActivity.buyRequest.url = "/api/money/dobuy";
			buyActivity.buyRequest.loadCustomPreBuy();
		}
	}
	
	/**
	 * Type 0 reads moneyResult and every other type reads fundResult, with no null check, so call
	 * this only after loading.
	 */
	public static int getKnowmore(BuyActivity buyActivity)
	{
		if (buyActivity.buyType == 0)
		{
			return buyActivity.buyRequest.moneyResult.getKnowmore();
		}
		else
		{
			return buyActivity.buyRequest.fundResult.getKnowmore();
		}
	}
	
	/**
	 * Returns null until the matching result has loaded, otherwise the raw pay-method list of that
	 * result.
	 */
	public static List getPayMethods(BuyActivity buyActivity)
	{
		List payMethods = null;
		if (buyActivity.buyType == 0)
		{
			if (buyActivity.buyRequest.moneyResult != null)
				payMethods = buyActivity.buyRequest.moneyResult.getPaymethods();
		}
		else
		{
			if (buyActivity.buyRequest.fundResult != null)
				payMethods = buyActivity.buyRequest.fundResult.getPaymethods();
		}
		return payMethods;
	}
	
	/** 修改银行卡 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the bank list. The returned index replaces selectedPayIndex, which is
		// kept if the extra is absent, and the form is redrawn for that method.
		if (requestCode == 0 && resultCode == RESULT_OK)
		{// 去银行卡列表
			selectedPayIndex = data.getIntExtra("index_banklist",
					selectedPayIndex);
			if (buyType == 0)
			{
				showMoneyPayInfo(buyRequest.moneyResult);
			}
			else
			{
				showFundPayInfo(buyRequest.fundResult);
			}
		}
	}
	
	public static void setPendingData(BuyActivity buyActivity, String result)
	{
		buyActivity.pendingData = result;
	}
	
	public static String getPendingData(BuyActivity buyActivity)
	{
		return buyActivity.pendingData;
	}
	
	public static Runnable getRefreshTask(BuyActivity buyActivity)
	{
		return buyActivity.refreshTask;
	}
	
	public static Handler getHandler(BuyActivity buyActivity)
	{
		return buyActivity.handler;
	}
	
	/**
	 * Sends an implicit broadcast with the app's refresh action to whatever receivers are
	 * registered for it.
	 */
	public static void sendRefreshBroadcast(BuyActivity buyActivity)
	{
		buyActivity.sendBroadcast(new Intent("com.zenvivik.ylb.action.refresh"));
	}
	
	/**
	 * The password field is not part of this set and stays editable at all times.
	 */
	private void setControlsEnabled(boolean value)
	{
		bankSelectLayout.setEnabled(value);
		commitButton.setEnabled(value);
		rightTitleText.setEnabled(value);
		valueEdit.setEnabled(value);
		rightTitleIcon.setEnabled(value);
	}
	
	public static void showFeeInfo(BuyActivity buyActivity, RateData result)
	{
		buyActivity.showFeeInfo(result);
	}
	
	private void showFeeInfo(RateData result)
	{
		// A null result shows the "--元" placeholder. Otherwise the charge goes through
		// Double.valueOf and DisplayUtils.formatTwoDecimals, and "元" is appended.
		if (result == null)
		{
			feeText.setText("--元");
		}
		else
		{
			feeText.setText(new StringBuilder().append(
					DisplayUtils.formatTwoDecimals(Double.valueOf(result.getCharge())))
					.append("元")
					.toString());
		}
	}
	
	public static void showFundPayInfo(BuyActivity buyActivity, BuyData fundInfo)
	{
		buyActivity.showFundPayInfo(fundInfo);
	}
	
	private void showFundPayInfo(BuyData fundInfo)
	{
		// With a null or empty pay-method list nothing is shown and the controls stay disabled.
		if (fundInfo.getPaymethods() != null
				&& fundInfo.getPaymethods().size() > 0)
		{
			BuyOrderInfo selectPay = fundInfo.getPaymethods().get(
					selectedPayIndex);
			bankCardText.setText(selectPay.getMethodname());
			// Without a channel number the compound drawables are cleared, so a logo from the
			// previous method does not remain after switching.
			if (selectPay.getBank().getChannelno() != null)
			{
				imageLoader.setChannel(selectPay.getBank().getChannelno());
				imageLoader.loadInto(bankCardText);
			}
			else
			{
				bankCardText.setCompoundDrawablesWithIntrinsicBounds(null, null,
						null, null);
			}
			fundNameText.setText(fundInfo.getFundPreBuyItem().getFundname());
			availableTipText.setText(selectPay.getMessage());
			// Share type "A" is shown as front-end charging; any other value is shown as back-end
			// charging.
			feeTypeText.setText(fundInfo.getFundPreBuyItem().getSharetype()
					.equals("A") ? "前端收费" : "后端收费");
			tipText.setText(getString(R.string.buy_date_commit,
					selectPay.getArrivaltime()));
			valueEdit.setHint(getString(R.string.buy_value_hint,
					selectPay.getBuymin()));
			setControlsEnabled(true);
		}
	}
	
	public static void showMoneyPayInfo(BuyActivity buyActivity,
			MoneyBuyData moneyInfo)
	{
		buyActivity.showMoneyPayInfo(moneyInfo);
	}
	
	private void showMoneyPayInfo(MoneyBuyData moneyInfo)
	{
		// Mirrors showFundPayInfo for the cash product, except that it fills the first-date row
		// from the method's end date and leaves the fee type unset.
		if (moneyInfo.getPaymethods() != null
				&& moneyInfo.getPaymethods().size() > 0)
		{
			BuyOrderInfo selectPay = moneyInfo.getPaymethods().get(
					selectedPayIndex);
			bankCardText.setText(selectPay.getMethodname());
			if (selectPay.getBank().getChannelno() != null)
			{
				imageLoader.setChannel(selectPay.getBank().getChannelno());
				imageLoader.loadInto(bankCardText);
			}
			else
			{
				bankCardText.setCompoundDrawablesWithIntrinsicBounds(null, null,
						null, null);
			}
			fundNameText.setText(moneyInfo.getMoneyPreBuyItem().getFundname());
			availableTipText.setText(selectPay.getMessage());
			firstDateText.setText(selectPay.getEnddate());
			tipText.setText(getString(R.string.buy_date_commit,
					selectPay.getArrivaltime()));
			valueEdit.setHint(getString(R.string.buy_value_hint,
					selectPay.getBuymin()));
			setControlsEnabled(true);
		}
	}
	
	// ************************* 点击事件******************** //
	private View.OnClickListener clickListener = new BuyClickListener(this);
}
