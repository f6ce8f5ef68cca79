/*
 * Shows a fund's scheduled-redemption form and submits it. onCreate starts loading the sell plan
 * through a PreengageRedeemCallback presenter and keeps the controls disabled. The loaded SellData
 * comes back through setFundInfo into bindFundInfo, which fills the labels and enables input.
 * Outside listener and handler classes call submitRedeem and the static getters. The plan held by
 * the presenter and selectedBankIndex are the shared state that binding, submission and bank
 * selection all read.
 */
package com.zenvivik.ylb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import unnamed.PreSellPlanPresenter;
import unnamed.PreengageRedeemCallback;
import unnamed.PreengageRedeemCheckListener;
import unnamed.PreengageRedeemClickListener;
import unnamed.PreengageRedeemHandler;
import unnamed.PreengageRedeemRefreshListener;
import unnamed.PreengageRedeemTipListener;
import unnamed.SellData;
import unnamed.StringUtils;
import unnamed.UserInfo;

/**
 * 
 * 功能说明： 预约赎回页面，包含各种赎回方式
 * 通过用户的可赎回方式列表，绑定在页面的各组件上
 */
public class PreengageRedeemActivity extends BaseActivity {

	LinearLayout bankSelectLayout,dueDateLayout;
	private TextView nameText, availableBalanceText, cardText,
			availableLimitText, remindText, commitDateText, tipText,
			valueLargeText,dueDateText;
	private TextView nameLabel, availableBalanceLabel, availableLimitLabel,dueDateLabel,
			valueLabel;
	private MySwitchButton allRedeemSwitch;
	private EditText valueEdit, passwordEdit;
	private PreSellPlanPresenter redeemRequest;
	private BankLogoLoader bankLogoLoader;
	private String fundCode, openDate;
	// 针对多银行卡时的选择处理,点击的是那个银行卡的赎回，默认是0.
	private int selectedBankIndex = 0;

	// ------------- Listener
	private View.OnClickListener clickListener = new PreengageRedeemClickListener(this);
	
	// -------------- Handler
	private Handler handler = new PreengageRedeemHandler(this);

	public static EditText getValueEdit(PreengageRedeemActivity activity){
		return activity.valueEdit;
	}

	public static PreSellPlanPresenter getRedeemRequest(PreengageRedeemActivity activity){
		return activity.redeemRequest;
	}

	public static int getSelectedBankIndex(PreengageRedeemActivity activity){
		return activity.selectedBankIndex;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_activity_redeem);
		final Intent intent = getIntent();
		fundCode = intent.getStringExtra("fundcode");
		openDate = intent.getStringExtra("opendate");
		
		if (bankLogoLoader == null) {
			bankLogoLoader = new BankLogoLoader(this);
		}
		// The presenter is created once and reused for both the initial load and the final
		// submission.
		if(redeemRequest == null){
			redeemRequest = new PreengageRedeemCallback(this, this);
		}
		PreSellPlanPresenter request = redeemRequest;
		String[] params = {UserInfo.getInstance().getUserid(), UserInfo.getInstance().getSessionid(), fundCode, openDate};
		// The array always has four entries, so this check always passes and all four parameters
		// are set.
		if (params.length > 3) {
			request.putParam("userid", params[0]);
			request.putParam("sessionid", params[1]);
			request.putParam("fundcode", params[2]);
			request.putParam("opendate", params[3]);
		}
		// The load starts before the views below are looked up. setControlsEnabled(false) at the
		// end keeps input off until bindFundInfo enables it.
		redeemRequest.load();
		
		initTitleBar();
		setTitle("预约赎回");
		// rightTitleText and rightTitleIcon come from initTitleBar, which must run first.
		// setControlsEnabled also uses both.
		rightTitleText.setVisibility(View.GONE);
		rightTitleIcon.setVisibility(View.VISIBLE);
		rightTitleIcon.setImageResource(R.drawable.icon_help);
		rightTitleIcon.setOnClickListener(new PreengageRedeemTipListener(this));
		findViewById(R.id.redeem_btn_commit).setOnClickListener(new PreengageRedeemRefreshListener(this));
		bankSelectLayout = (LinearLayout) findViewById(R.id.redeem_ly_bank_select);
		dueDateLayout = (LinearLayout) findViewById(R.id.redeem_ly_due_date);
		nameText = (TextView) findViewById(R.id.redeem_tv_name);
		nameLabel = (TextView) findViewById(R.id.redeem_tv_name_lable);
		availableBalanceLabel = (TextView) findViewById(R.id.redeem_tv_avilable_balance_lable);
		availableLimitLabel = (TextView) findViewById(R.id.redeem_tv_avilable_limit_lable);
		valueLabel = (TextView) findViewById(R.id.redeem_tv_value_lable);
		dueDateLabel = (TextView) findViewById(R.id.redeem_tv_due_date_lable);
		availableBalanceText = (TextView) findViewById(R.id.redeem_tv_avilable_balance);
		dueDateText = (TextView) findViewById(R.id.redeem_tv_due_date);
		cardText = (TextView) findViewById(R.id.redeem_tv_card);
		availableLimitText = (TextView) findViewById(R.id.redeem_tv_avilable_limit);
		commitDateText = (TextView) findViewById(R.id.redeem_tv_date_commit);
		allRedeemSwitch = (MySwitchButton) findViewById(R.id.redeem_sb_all_redeem);
		valueEdit = (EditText) findViewById(R.id.redeem_edit_value);
		valueLargeText = (TextView) findViewById(R.id.redeem_tv_value_large);
		
		tipText = (TextView) findViewById(R.id.redeem_tv_tip);
		remindText = (TextView) findViewById(R.id.redeem_tv_remind);
		passwordEdit = (EditText) findViewById(R.id.redeem_edit_password);
		// 绑定
		bankSelectLayout.setOnClickListener(clickListener);
		remindText.setOnClickListener(clickListener);
		((LargeEditText) valueEdit).setTextView(valueLargeText);

		// The full-redeem switch stays disabled until bindFundInfo has data for it.
		allRedeemSwitch.setEnabled(false);
		allRedeemSwitch.setOnCheckedChangeListener(new PreengageRedeemCheckListener(this));
		nameLabel.setText(getString(R.string.name_product));
		availableBalanceLabel.setText(getString(R.string.due_all_asset));
		availableLimitLabel.setText(getString(R.string.due_can_redeem));
		valueLabel.setText(getString(R.string.redeem_money));
		dueDateLabel.setText(getString(R.string.preengage_redeem_date));
		dueDateLayout.setVisibility(View.VISIBLE);
		setControlsEnabled(false);
	}

	public static void submitRedeem(PreengageRedeemActivity activity){

		final String password = activity.passwordEdit.getText().toString();
		final String fundCode = activity.fundCode;
		final String applicaiontAmount = activity.valueEdit.getText().toString();

		// Only emptiness is checked here. Amount format and the minimum are not validated before
		// sending.
		if (applicaiontAmount == null || applicaiontAmount.length() == 0) {
			activity.showToast("请填写金额");
			return;
		}

		if (password == null || password.length() ==0) {
			activity.showToast("请输入密码");
			return;
		}

		// 获取银行卡的信息
		SellData plan = activity.redeemRequest.plan;
		if (plan.getSellmethods() == null || plan.getSellmethods().isEmpty()) {
			activity.showToast("没有可用的赎回方式");
			return;
		}
		// The method at selectedBankIndex is used. The index must be within the list, or get
		// throws.
		BuyOrderInfo buyOrderInfo = plan.getSellmethods()
				.get(activity.selectedBankIndex);

		String date = plan.getFundPreSellItem().getOpendate();
		// Clearing drops the load parameters (userid, sessionid, fundcode, opendate) before the
		// sell parameters are added. The date now comes from the loaded plan rather than from the
		// intent.
		PreSellPlanPresenter redeemRequest = activity.redeemRequest.clearParams();
		redeemRequest.putParam("userid",UserInfo.getInstance().getUserid());
		redeemRequest.putParam("sessionid",UserInfo.getInstance().getSessionid());
		// The password is never sent as typed, only its MD5 digest.
		redeemRequest.putParam("passwd",StringUtils.md5(password));
		redeemRequest.putParam("sellmethod",buyOrderInfo.getMethodtype()+"");
		redeemRequest.putParam("selldate",date);
		redeemRequest.putParam("fundcode",fundCode);
		redeemRequest.putParam("applicationamount",applicaiontAmount);
		
		// Method type 1 identifies the target by the bank card id. Any other type identifies it by
		// the method's fund code.
		if (buyOrderInfo.getMethodtype() == 1)
			activity.redeemRequest.putParam("cardid",buyOrderInfo.getBank().getCardid());
		else
			activity.redeemRequest.putParam("basefundcode",buyOrderInfo.getFundcode());
		activity.redeemRequest.doSellPlan();
	}

	// ------------- function
	public static List getSellMethods(PreengageRedeemActivity activity){
		// Returns null until the presenter holds a plan.
		return activity.redeemRequest.plan == null ? null : activity.redeemRequest.plan.getSellmethods();
	}
	
	public static int getBankListType(PreengageRedeemActivity activity){
		return 4;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// 如果选择了其他银行卡
		if (requestCode == 0
				&& resultCode == Activity.RESULT_OK) {
			selectedBankIndex = data.getIntExtra("index_banklist",
					selectedBankIndex);
			
			bindFundInfo(redeemRequest.plan);
		
		}

	}
	
	public static Handler getHandler(PreengageRedeemActivity activity){
		return activity.handler;
	}

	/**
	 * Toggles everything the user can act on except the switch and the password field. The switch
	 * is enabled separately in bindFundInfo.
	 */
	private void setControlsEnabled(boolean enabled) {
		this.bankSelectLayout.setEnabled(enabled);
		this.rightTitleIcon.setEnabled(enabled);
		this.rightTitleText.setEnabled(enabled);
		this.valueEdit.setEnabled(enabled);
	}
	
	// -------------- 
	
	public static void setFundInfo(PreengageRedeemActivity activity,SellData plan){
		activity.bindFundInfo(plan);
	}
	
	/**
	 * Fills the form from the plan. The redeemable limit is the selected method's bank T1
	 * available amount, or 0.00 when there are no methods. Only a non-null channel number loads a
	 * bank logo into cardText. Otherwise any earlier drawable is cleared, so switching banks
	 * leaves no stale logo behind.
	 */
	private void bindFundInfo(SellData plan){
		FundDetail details = plan.getFundPreSellItem();
			nameText.setText(details.getFundname());
			dueDateText.setText(details.getOpendate());
			allRedeemSwitch.setEnabled(true);
			availableBalanceText.setText(details.getAvaibleassert()
					+ "元");

			BuyOrderInfo buyOrderInfo = null;
			if (plan.getSellmethods() != null
					&& plan.getSellmethods().size() > 0) {
				buyOrderInfo = plan.getSellmethods().get(selectedBankIndex);
				
				cardText.setText(buyOrderInfo.getMethodname());
				if (buyOrderInfo.getBank().getChannelno() != null) {
					bankLogoLoader.setChannel(buyOrderInfo.getBank().getChannelno());
					bankLogoLoader.loadInto(cardText);
				} else {
					cardText.setCompoundDrawablesWithIntrinsicBounds(null,
							null, null, null);
				}
				availableLimitText
						.setText(buyOrderInfo.getBank().getT1available() + "元");
			} else {
				
				availableLimitText.setText("0.00" + "元");

				if (allRedeemSwitch.isChecked()) {
					valueEdit.setText("0.00");
				}
			}

			// 没有可用赎回方式时按可赎回额度0.00处理
			String t1available = buyOrderInfo != null ? buyOrderInfo.getBank().getT1available() : "0.00";
			// Both strings must parse as doubles. If the limit is below the fund's minimum sale,
			// full redemption is forced. For example, a limit of 50.00 against a minimum of 100
			// checks the switch and fills 50.00. A limit of 500 shows the minimum in the hint
			// instead.
			if (Double.valueOf(t1available) < Double.valueOf(details.getSellmin()))
			{
				allRedeemSwitch.setChecked(true);
				valueEdit.setHint(getString(R.string.redeem_value_money_hint2));
			}
			else
				valueEdit.setHint(getString(R.string.redeem_value_money_hint,details.getSellmin()));

			// With the switch on, the amount always equals the whole available limit. With no
			// methods this gives 0.00.
			if (allRedeemSwitch.isChecked())
				valueEdit.setText(t1available);

			setControlsEnabled(true);
	}
}
