/*
 * Loads an existing deposit plan named by the "buyplanno" extra and shows its card, fund, day of
 * month and amount. The user can change the day, card and amount, and the changes are posted with
 * the trade password to the plan-update endpoint. onCreate starts the plan query through
 * depositRequest with the controls disabled; applyDepositPlan copies the first returned plan into
 * fields and the form, then enables them. Choosing a day, either at load or from the date picker,
 * queries the first debit date only when the day really changes. submitUpdate validates in a fixed
 * order and sends the plan fields kept by applyDepositPlan together with the edited values.
 */
package com.zenvivik.ylb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvivik.ylb.MyApplication;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.widget.LargeEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BankLogoLoader;
import unnamed.ChangeDepositPlanCallback;
import unnamed.ChangeDepositPlanClickListener;
import unnamed.ChangeDepositPlanHandler;
import unnamed.ChangeDepositPlanQueryCallback;
import unnamed.ChangeDepositPlanSubmitCallback;
import unnamed.ChangeDepositPlanTipListener;
import unnamed.ChineseAmountFormatter;
import unnamed.DepositPlanData;
import unnamed.DepositPlanItem;
import unnamed.DepositPlanRequest;
import unnamed.GetRequest;
import unnamed.JsonUtils;
import unnamed.PostRequest;
import unnamed.StringUtils;
import unnamed.UrlBuilder;
import unnamed.UserInfo;
import unnamed.XjbFundInfo;

public class ChangeDepositPlanActivity extends BaseActivity
{
	private static final String TAG                        = ChangeDepositPlanActivity.class
																   .getName();
	// 定投计划
	private String              buyPlanNo;
	private String              buyPlanName;
	/**
	 * Read only through getInvestIndex; nothing in this class changes it from 0.
	 */
	private int                 investIndex                = 0;
	private List<XjbFundInfo>   depositPlanList;
	private String              transactionAccountId;
	private String              branchCode;
	private int                 investPeriods;
	
	LinearLayout                bankSelectLayout;
	private TextView            fundText;
	
	LinearLayout                dateSelectLayout;
	private TextView            dateText;
	/**
	 * Zero-based day of month, with -1 meaning none chosen yet. The displayed and sent day is
	 * index + 1, so 14 becomes "每月15日" and date 15.
	 */
	private int                 dateIndex                  = -1;
	
	private TextView            cardText;
	private BankLogoLoader      imageLoader;
	private int                 bankIndex                  = 0;
	
	private TextView            firstDateText;
	private EditText            valueEdit;
	private TextView            cardTipText;                                                       // 快捷卡提示
	private TextView            valueLargeText;
	
	/**
	 * submitUpdate requires this value. It is set from the loaded plan and replaced by a bank-list
	 * result.
	 */
	private String              cardId;
	private String              cardNo;
	private String              cardName;
	private String              cardLimit;
	
	private Button              commitButton;
	private ImageView           fundArrow;
	
	private DepositPlanRequest  depositRequest;
	private GetRequest          firstOrderDateRequest;
	private PostRequest         updateRequest;
	private EditText            passwordEdit;
	
	public static int getInvestIndex(ChangeDepositPlanActivity activity)
	{
		return activity.investIndex;
	}
	
	public static List getDepositPlanList(ChangeDepositPlanActivity activity)
	{
		return activity.depositPlanList;
	}
	
	public static int getDateIndex(ChangeDepositPlanActivity activity)
	{
		return activity.dateIndex;
	}
	
	public static TextView getFirstDateText(ChangeDepositPlanActivity activity)
	{
		return activity.firstDateText;
	}
	
	public static DepositPlanRequest getDepositRequest(
			ChangeDepositPlanActivity activity)
	{
		return activity.depositRequest;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_activity_add_deposit_plan);
		buyPlanNo = getIntent().getStringExtra("buyplanno");// 定投计划
		if (StringUtils.isEmpty(buyPlanNo))
		{
			finish();
		}
		if (depositRequest == null)
		{
			depositRequest = new ChangeDepositPlanCallback(this, this);
		}
		if (imageLoader == null)
		{
			imageLoader = new BankLogoLoader(this);
		}
		// The user id and session id go in before the plan number, and reload then starts the plan
		// query whose result applyDepositPlan consumes.
		depositRequest.setUserParams(new String[] {
				UserInfo.getInstance().getUserid(),
				UserInfo.getInstance().getSessionid() });
		depositRequest.getParams().put("buyplanno", buyPlanNo);
		depositRequest.reload(false);
		
		initTitleBar();
		setTitle("修改存款计划");
		rightTitleText.setVisibility(View.GONE);
		rightTitleIcon.setVisibility(View.VISIBLE);
		rightTitleIcon.setImageResource(R.drawable.icon_help);
		rightTitleIcon.setOnClickListener(new ChangeDepositPlanTipListener(
				this));
		
		bankSelectLayout = (LinearLayout)findViewById(R.id.add_deposit_plan_ly_bank_select);
		dateSelectLayout = (LinearLayout)findViewById(R.id.add_deposit_ly_date_select);
		dateText = (TextView)findViewById(R.id.add_deposit_tv_date);
		fundText = (TextView)findViewById(R.id.add_deposit_tv_fund);
		cardText = (TextView)findViewById(R.id.add_deposit_tv_card);
		cardTipText = (TextView)findViewById(R.id.add_deposit_tv_card_tip);// 快捷卡额度
		firstDateText = (TextView)findViewById(R.id.add_deposit_tv_date_first);
		valueEdit = (EditText)findViewById(R.id.add_deposit_edit_value);
		valueLargeText = (TextView)findViewById(R.id.add_deposit_tv_value_large);
		commitButton = (Button)findViewById(R.id.add_deposit_btn_commit);
		findViewById(R.id.add_deposit_iv_card_jiantou).setVisibility(View.GONE);
		
		fundArrow = (ImageView)findViewById(R.id.add_deposit_iv_fund_jiantou);
		fundArrow.setVisibility(View.GONE);
		commitButton.setText("确认修改");
		
		((LargeEditText)valueEdit).setTextView(valueLargeText);
		
		dateSelectLayout.setOnClickListener(clickListener);
		commitButton.setOnClickListener(clickListener);
		
		passwordEdit = (EditText)findViewById(R.id.add_deposit_tv_password);
		// The controls stay disabled until applyDepositPlan has filled the form from the loaded
		// plan.
		setControlsEnabled(false);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request code 0 is the date picker and 1 is the bank list; results that are not RESULT_OK
		// are ignored.
		if (requestCode == 0)
		{// 投资日期
			if (resultCode == RESULT_OK)
			{
				selectDate(data.getIntExtra("index", dateIndex));
			}
		}
		else if (requestCode == 1)
		{// 银行卡列表
			if (resultCode == RESULT_OK)
			{
				// The bank-list extras overwrite the card fields, including cardId, which
				// submitUpdate sends. The logo is reloaded only when a card number came back.
				bankIndex = data.getIntExtra("index_banklist", bankIndex);
				cardId = data.getStringExtra("cardid_banklist");
				cardNo = data.getStringExtra("cardno_banklist");// 银行编号
				cardName = data.getStringExtra("cardname_banklist");// 银行名称
				cardLimit = data.getStringExtra("cardlimit_banklist");// 快捷卡额度
				cardTipText.setText(cardLimit);// 显示额度
				cardText.setText(cardName);
				if (cardNo != null)
				{
					imageLoader.setChannel(cardNo);
					imageLoader.loadInto(cardText);
				}
			}
		}
	}
	
	/**
	 * Changes the deposit day and the first-debit date together. dateIndex is compared before it
	 * is overwritten, so choosing the same day again sends no new query.
	 */
	private void selectDate(int index)
	{
		// 扣款日和首次扣款日联动
		if (dateIndex != index)
		{
			// The old first-debit date is cleared so it isn't shown against the newly chosen day
			// while the query runs.
			firstDateText.setText(null);
			Map<String, Object> params = new HashMap<>();
			params.put("userid", UserInfo.getInstance().getUserid());
			params.put("sessionid", UserInfo.getInstance().getSessionid());
			// The server gets the one-based day, so index 0 is sent as 1.
			params.put("date", index + 1);
			firstOrderDateRequest = new GetRequest(UrlBuilder.buildUrl(
					"/api/order/firstorderdate", params),
					new ChangeDepositPlanQueryCallback(this));
			executeRequest(firstOrderDateRequest);
		}
		
		dateIndex = index;
		dateText.setText("每月" + (index + 1) + "日");
	}
	
	private Handler handler = new ChangeDepositPlanHandler(this);
	
	public static Handler getHandler(ChangeDepositPlanActivity activity)
	{
		return activity.handler;
	}
	
	private void setControlsEnabled(boolean value)
	{
		bankSelectLayout.setEnabled(value);
		valueEdit.setEnabled(value);
		rightTitleIcon.setEnabled(value);
		commitButton.setEnabled(value);
	}
	
	/**
	 * Only the first plan in the result is used, so the list must hold at least one entry. Its
	 * card id, name, account id, branch code and period count are kept for submitUpdate.
	 */
	public static void applyDepositPlan(
			ChangeDepositPlanActivity activity,
			DepositPlanData result)
	{
		DepositPlanItem plan = result.getDepositPlanList().get(0);
		activity.cardText.setText(activity
				.getString(R.string.deposit_plan_card, plan.getSname(),
						plan.getTailno()));
		activity.imageLoader.setChannel(plan.getChannelno());
		activity.imageLoader.loadInto(
				activity.cardText);
		activity.cardId = plan.getCardid();
		activity.buyPlanName = plan.getBuyplanname();
		activity.transactionAccountId = plan
				.getTransactionaccountid();
		activity.branchCode = plan.getBranchcode();
		activity.investPeriods = Integer.valueOf(plan
				.getInvestperiods());
		// The plan's one-based day becomes a zero-based index, so 15 becomes 14. Because dateIndex
		// starts at -1, this first call always queries the first-debit date.
		activity.selectDate(
				plan.getInvestperiodsvalue() - 1);
		// The stored amount is parsed with Double.valueOf and reformatted with
		// ChineseAmountFormatter before it fills the amount field.
		activity.valueEdit.setText(
				ChineseAmountFormatter.formatDecimal(Double.valueOf(plan
						.getContinueinvestamount())));
		activity.fundText.setText(plan.getFundname());
		activity.setControlsEnabled(true);
	}
	
	public static GetRequest getFirstOrderDateRequest(
			ChangeDepositPlanActivity activity)
	{
		return activity.firstOrderDateRequest;
	}
	
	public static PostRequest getUpdateRequest(ChangeDepositPlanActivity activity)
	{
		return activity.updateRequest;
	}
	
	/**
	 * The checks run in order: card, day, non-blank amount, parsable amount, positive amount, then
	 * password. The first failure shows a toast and stops.
	 */
	public static void submitUpdate(ChangeDepositPlanActivity activity)
	{
		if (StringUtils.isBlank(activity.cardId))
		{
			activity.app.showToast("选择存款银行卡");
			return;
		}
		// 扣款日
		if (activity.dateIndex < 0)
		{
			activity.app.showToast("选择存款日期！");
			return;
		}
		
		// 判断金额
		String money = activity.valueEdit.getText().toString();
		if (StringUtils.isBlank(money))
		{
			activity.app.showToast("输入存款金额！");
			return;
		}
		double enterMoney;
		try
		{
			enterMoney = Double.valueOf(money);
		}
		catch (Exception e)
		{
			activity.app.showToast("存款金额错误！");
			return;
		}
		// Written as !(x > 0) so that NaN, which Double.valueOf accepts from the text "NaN", is
		// rejected along with zero and negative amounts.
		if (!(enterMoney > 0))
		{
			activity.app.showToast("存款金额应大于零！");
			return;
		}
		
		// 密码
		String password = activity.passwordEdit.getText().toString();
		if (StringUtils.isEmpty(password))
		{
			activity.app.showToast(activity.getString(R.string.passwd_trade));
			return;
		}
		else
		{
			// The soft keyboard is hidden before sending, but only when some view has focus.
			View focus = activity.getCurrentFocus();
			if (focus != null)
			{
				MyApplication.hideSoftInput(activity, focus);
			}
			password = StringUtils.md5(password);
		}
		
		Map<String, Object> params = new HashMap<>();
		params.put("userid", UserInfo.getInstance().getUserid());
		params.put("sessionid", UserInfo.getInstance().getSessionid());
		params.put("passwd", password);
		// The amount is sent as the typed text, not as the parsed double.
		params.put("firstinvestamount", money);// 存款金额
		params.put("investperiods", activity.investPeriods);// 投资期数
		params.put("investperiodsvalue", activity.dateIndex + 1);// 投资期数值
		params.put("buyplanname", activity.buyPlanName);// 定投计划名称
		params.put("buyplanno", activity.buyPlanNo);// 定投计划号
		params.put("transactionaccountid", activity.transactionAccountId);// transactionAccountId
		params.put("branchcode", activity.branchCode);// branchcode
		params.put("cardid", activity.cardId);// cardid
		String body = JsonUtils.toJson(params);
		// The request is kept in a field so that getUpdateRequest returns the one in flight.
		activity.updateRequest = new PostRequest(UrlBuilder.buildUrl(
				"/api/order/depositplan/update"), body,
				new ChangeDepositPlanSubmitCallback(activity));
		activity.executeRequest(activity.updateRequest);
	}
	
	// *********************** 点击事件 *************************//
	private View.OnClickListener clickListener = new ChangeDepositPlanClickListener(
			this);
}
