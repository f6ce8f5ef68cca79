/*
 * Redemption screen that reads a fund code and a redeem type from the launching Intent, loads
 * presell data from a fund or money endpoint through the presenter, and fills labels, balances and
 * the chosen payout method in bindPreSell. Redeem type 0 uses product labels and shows the
 * due-date row, type 1 uses fund labels with money amounts, and type 2 uses fund labels with lot
 * amounts. Any other type loads nothing and leaves the controls disabled. The static helpers give
 * the listener, handler and callback classes built with this activity access to its private state,
 * and they drive bank selection, the all-redeem switch and submission. bindPreSell and
 * submitRedeem both read the presenter's cached result, so submission depends on presell having
 * loaded first.
 */
package com.zenvivik.ylb.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.zenvivik.ylb.widget.MySwitchButton;

import java.util.List;

import unnamed.BankLogoLoader;
import unnamed.BuyOrderInfo;
import unnamed.FundDetail;
import unnamed.MoneySellData;
import unnamed.PresellPresenter;
import unnamed.RedeemCallback;
import unnamed.RedeemCheckedChangeListener;
import unnamed.RedeemClickListener;
import unnamed.RedeemHandler;
import unnamed.RedeemTipClickListener;
import unnamed.StringUtils;
import unnamed.UserInfo;

public class RedeemActivity extends BaseActivity {
	private String fundCode;

	private TextView nameView;
	private TextView nameLabelView;
	private TextView availableBalanceLabel;
	private TextView availableLimitLabel;
	private TextView valueLabel;

	private TextView dueDateView;
	private TextView availableBalanceView;
	private TextView cardView;
	private TextView availableLimitView;
	private TextView commitDateView;

	private EditText valueEdit;

	private TextView largeValueView;
	private TextView tipView;

	private Button commitButton;

	private EditText passwordEdit;

	LinearLayout bankSelectLayout;

	LinearLayout dueDateLayout;

	private PresellPresenter presenter;

	private BankLogoLoader bankLogoLoader;
	private MySwitchButton allRedeemSwitch;

	/**
	 * Index into the presell result's sell-method list; it starts at the first method and is
	 * replaced by the value returned to onActivityResult.
	 */
	private int selectedBankIndex = 0;

	private View.OnClickListener clickListener = new RedeemClickListener(this);

	/**
	 * Taken from the "redeem_type" extra, defaulting to -1; every branch in this class compares it
	 * against 0, 1 or 2.
	 */
	private int redeemType;

	@SuppressLint("HandlerLeak")
	private Handler handler = new RedeemHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_activity_redeem);
		Intent intent=getIntent();
		fundCode = intent.getStringExtra("fundcode");
		redeemType=intent.getIntExtra("redeem_type", -1);
		if (bankLogoLoader == null) {
			bankLogoLoader = new BankLogoLoader(this);
		}
		if (presenter == null)
			presenter = new RedeemCallback(this, this);

		// Type 1 passes an extra "1" to setParams, while the other types use the three-argument
		// form.
		if(redeemType==1){
			presenter.clearParams().setParams(UserInfo.getInstance().getUserid(),
					UserInfo.getInstance().getSessionid(), fundCode,"1");
		}else{
			presenter.clearParams().setParams(UserInfo.getInstance().getUserid(),
					UserInfo.getInstance().getSessionid(), fundCode);
		}
		// 加载赎回信息
		if(redeemType==2||redeemType==1){
			// Types 1 and 2 share the fund presell endpoint and type 0 uses the money one; path is
			// assigned before each load call.
			presenter.path="/api/fund/presell";
			presenter.load();
		}else if(redeemType==0){
			presenter.path="/api/money/presell";
			presenter.load();
		}
		initTitleBar();
		setTitle("赎回");
		rightTitleText.setVisibility(View.GONE);
		rightTitleIcon.setVisibility(View.VISIBLE);
		rightTitleIcon.setImageResource(R.drawable.icon_help);
		rightTitleIcon.setOnClickListener(new RedeemTipClickListener(this));

		bankSelectLayout = (LinearLayout) findViewById(R.id.redeem_ly_bank_select);
		dueDateLayout=(LinearLayout)findViewById(R.id.redeem_ly_due_date);
		nameView = (TextView) findViewById(R.id.redeem_tv_name);
		nameLabelView = (TextView) findViewById(R.id.redeem_tv_name_lable);
		availableBalanceLabel = (TextView) findViewById(R.id.redeem_tv_avilable_balance_lable);
		availableLimitLabel = (TextView) findViewById(R.id.redeem_tv_avilable_limit_lable);
		valueLabel = (TextView) findViewById(R.id.redeem_tv_value_lable);

		availableBalanceView = (TextView) findViewById(R.id.redeem_tv_avilable_balance);
		dueDateView=(TextView) findViewById(R.id.redeem_tv_due_date);
		cardView = (TextView) findViewById(R.id.redeem_tv_card);
		availableLimitView = (TextView) findViewById(R.id.redeem_tv_avilable_limit);
		commitDateView = (TextView) findViewById(R.id.redeem_tv_date_commit);

		allRedeemSwitch = (MySwitchButton) findViewById(R.id.redeem_sb_all_redeem);
		valueEdit = (EditText) findViewById(R.id.redeem_edit_value);
		largeValueView = (TextView) findViewById(R.id.redeem_tv_value_large);

		tipView = (TextView) findViewById(R.id.redeem_tv_tip);

		commitButton = (Button) findViewById(R.id.redeem_btn_commit);

		passwordEdit = (EditText) findViewById(R.id.redeem_edit_password);

		bankSelectLayout.setOnClickListener(clickListener);

		commitButton.setOnClickListener(clickListener);

		((LargeEditText) valueEdit).setTextView(largeValueView);

		// Stays disabled until bindPreSell enables it, so the switch cannot be toggled before
		// presell data exists.
		allRedeemSwitch.setEnabled(false);
		allRedeemSwitch
				.setOnCheckedChangeListener(new RedeemCheckedChangeListener(
						this));		
		if(redeemType==1){
			nameLabelView.setText(getString(R.string.name_fund));
			availableBalanceLabel.setText(getString(R.string.avilable_all_money));
			availableLimitLabel.setText(getString(R.string.can_redeem_money));
			valueLabel.setText(getString(R.string.redeem_money));
			dueDateLayout.setVisibility(View.GONE);
		}else if(redeemType==0){
			nameLabelView.setText(getString(R.string.name_product));
			availableBalanceLabel.setText(getString(R.string.due_all_asset));
			availableLimitLabel.setText(getString(R.string.due_can_redeem));
			valueLabel.setText(getString(R.string.redeem_money));
			dueDateLayout.setVisibility(View.VISIBLE);
		}else if(redeemType==2){
			nameLabelView.setText(getString(R.string.name_fund));
			availableBalanceLabel.setText(getString(R.string.avilable_all_lot));
			availableLimitLabel.setText(getString(R.string.can_redeem_lot));
			valueLabel.setText(getString(R.string.redeem_lot));
			dueDateLayout.setVisibility(View.GONE);
		}
		// Everything stays disabled until bindPreSell finishes with at least one sell method,
		// which keeps the commit path from running without a loaded result.
		setControlsEnabled(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A request code of 0 with RESULT_OK carries a new "index_banklist" value, and the old
		// index is kept if the extra is absent. The screen then rebinds from the presenter's
		// cached result without loading again.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			selectedBankIndex = data.getIntExtra("index_banklist",
					selectedBankIndex);
			bindPreSell(presenter.result);
		}
	}

	/**
	 * Toggles the bank row, the commit button, both title-bar items and the amount field together;
	 * the password field and the switch are not included.
	 */
	private void setControlsEnabled(boolean isEnabled) {
		bankSelectLayout.setEnabled(isEnabled);
		commitButton.setEnabled(isEnabled);
		rightTitleText.setEnabled(isEnabled);
		valueEdit.setEnabled(isEnabled);
		rightTitleIcon.setEnabled(isEnabled);
	}

	private void bindPreSell(MoneySellData result) {
		FundDetail detail = result.getFundPreSellItem();
		// unit and valueHint are chosen per type below, and valueTipId is used only when the
		// available amount is under the minimum.
		String unit=null;
		int valueHint=R.string.redeem_value_money_tip;
		int valueTipId=0;
		nameView.setText(detail.getFundname());
		if(redeemType==0){
			dueDateView.setText(detail.getEnddate());
			tipView.setText(getString(R.string.redeem_value_money_tip,detail.getHoldmin()));
			commitDateView.setText(getString(R.string.buy_date_commit,detail.getEnddate()));
			unit="元";
			valueHint=R.string.redeem_value_money_hint;
		}else if(redeemType==2){
			tipView.setText(getString(R.string.redeem_value_lot_tip,detail.getHoldmin()));
			valueHint=R.string.redeem_value_lot_hint;
			unit="份";			
			((LargeEditText)valueEdit).setIsMoney(false);
		}else if(redeemType==1){
			tipView.setText(getString(R.string.redeem_value_money_tip,detail.getHoldmin()));
			unit="元";
			valueHint=R.string.redeem_value_money_hint;
		}
		allRedeemSwitch.setEnabled(true);
		availableBalanceView.setText(detail.getAvailablevol() + unit);
		// With no sell methods the limit shows zero, and a checked switch puts "0.00" in the
		// amount. The method then returns before setControlsEnabled(true), so the form stays
		// disabled.
		if (result.getSellmethods() == null
				|| result.getSellmethods().size() <= 0) {
			availableLimitView.setText("0.00" + unit);
			if (allRedeemSwitch.isChecked())
				valueEdit.setText("0.00");
			return;
		}
		BuyOrderInfo info = result.getSellmethods().get(
				selectedBankIndex);
		cardView.setText(info.getMethodname());
		// A channel number lets bankLogoLoader draw the bank logo on cardView. Without one, any
		// earlier icon is cleared, which matters when rebinding after a different method is
		// chosen.
		if (info.getBank().getChannelno() != null) {
			bankLogoLoader.setChannel(info.getBank().getChannelno());
			bankLogoLoader.loadInto(cardView);
		} else {
			cardView.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
					null);
		}
		availableLimitView.setText(info.getBank().getT1available() + unit);
		// Only type 1 takes the commit date from the method's arrival time; type 0 set it from the
		// end date above.
		if(redeemType==1){
			commitDateView.setText(getString(R.string.buy_date_commit, info.getArrivaltime()));
		}
		// Example: T1available "50.00" and sellmin "100" give 50 < 100, so the switch is forced on
		// and the amount hint becomes the type's "hint2" string. Otherwise the hint is formatted
		// with sellmin.
		if (Double.valueOf(info.getBank().getT1available()) < Double
				.valueOf(detail.getSellmin())) {
			if(redeemType==2){
				valueTipId=R.string.redeem_value_lot_hint2;
			}else{
				valueTipId=R.string.redeem_value_money_hint2;
			}
			allRedeemSwitch.setChecked(true);
			valueEdit.setHint(valueTipId);
		} else {
			valueEdit.setHint(getString(valueHint,detail.getSellmin()));
		}
		// When all-redeem is on, the amount field gets the full T1 available amount, so that
		// amount is what submitRedeem sends.
		if (allRedeemSwitch.isChecked())
			valueEdit.setText(info.getBank().getT1available());

		setControlsEnabled(true);
	}

	/**
	 * Static bridges let the collaborating listener, handler and callback classes reach private
	 * members of an activity instance.
	 */
	public static void updateFromPreSell(RedeemActivity activity, MoneySellData data) {
		activity.bindPreSell(data);
	}

	public static EditText getValueEdit(RedeemActivity redeemActivity) {
		return redeemActivity.valueEdit;
	}

	/**
	 * Checks that the amount and the password are non-empty, showing a toast and stopping on the
	 * first empty one. It then builds sell parameters from the cached presell result and the
	 * selected method and calls loadDetail on the matching dosell endpoint.
	 */
	public static void submitRedeem(RedeemActivity activity) {
		String pwd = activity.passwordEdit.getText().toString();
		String fundcode = activity.fundCode;
		String value = activity.valueEdit.getText().toString();
		if (value == null || value.length() == 0) {
			activity.showToast("请填写金额");
			return;
		}
		if (pwd == null || pwd.length() == 0) {
			activity.showToast("请输入密码");
			return;
		}
		// Needs the presell result and a non-empty method list, which the commit button's disabled
		// state enforces until bindPreSell re-enables it.
		MoneySellData result = getPresenter(activity).result;
		BuyOrderInfo info = result.getSellmethods().get(
				activity.selectedBankIndex);
		String tano = result.getFundPreSellItem().getTano();
		String sharetype = result.getFundPreSellItem().getSharetype();
		// The parameters left from the presell load are cleared before the sell parameters are
		// added.
		PresellPresenter requester = activity.presenter.clearParams();
		requester.putParam("userid", UserInfo.getInstance()
				.getUserid());
		requester.putParam("sessionid", UserInfo.getInstance()
				.getSessionid());
		// The password goes out as its StringUtils.md5 hash; the typed text itself is not put in
		// the params.
		requester.putParam("passwd", StringUtils.md5(pwd));
		int methodType = info.getMethodtype();
		requester.putParam("sellmethod", methodType + "");
		requester.putParam("tano", tano);
		requester.putParam("fundcode", fundcode);
		requester.putParam("applicationamount", value);
		requester.putParam("sharetype", sharetype);
		// Method type 1 identifies the payout by the bank card id, and every other type by the
		// method's base fund code.
		if (info.getMethodtype() == 1) {
			activity.presenter.putParam("cardid", info.getBank()
					.getCardid());
		} else {
			activity.presenter.putParam("basefundcode",
					info.getFundcode());
		}
		// Types 1 and 2 post to the fund sell endpoint and type 0 to the money one; other types
		// build the params but send nothing.
		if(activity.redeemType==2||activity.redeemType==1){
			activity.presenter.path="/api/fund/dosell";
			activity.presenter.loadDetail();
		}else if(activity.redeemType==0){
			activity.presenter.path="/api/money/dosell";
			activity.presenter.loadDetail();
		}
	}

	/**
	 * Returns null before presell has loaded; otherwise it returns the result's method list, which
	 * may itself be null.
	 */
	public static List getSellMethods(RedeemActivity redeemActivity) {
		return redeemActivity.presenter.result == null ? null
				: redeemActivity.presenter.result.getSellmethods();
	}

	/**
	 * Types 0 and 1 map to bank-list type 4, and every other type, including 2 and -1, maps to 5.
	 */
	public static int getBankListType(RedeemActivity redeemActivity) {
		return redeemActivity.redeemType==0||redeemActivity.redeemType==1?4:5;
	}

	public static Handler getHandler(RedeemActivity redeemActivity) {
		return redeemActivity.handler;
	}

	public static int getSelectedBankIndex(RedeemActivity activity) {
		return activity.selectedBankIndex;
	}

	public static PresellPresenter getPresenter(RedeemActivity activity) {
		return activity.presenter;
	}

	/**
	 * Sends the app's refresh action so any receivers registered for it can reload.
	 */
	public static void sendRefreshBroadcast(RedeemActivity activity) {
		activity.sendBroadcast(new Intent("com.zenvivik.ylb.action.refresh"));
	}
}
