/*
 * Form for creating a monthly deposit plan: the user picks a fund, a bank card and a day of the
 * month, enters an amount and the trade password, and the plan is posted to the server. On start a
 * DepositPlanTask loads the fund list, default card and first order date, and the card, fund and
 * commit controls stay disabled until bindPlanData fills them in. Picker screens report back
 * through onActivityResult with request codes 0 for the day, 1 for the card and 2 for the fund.
 * Static accessors take the activity explicitly so separate listener, handler and callback classes
 * can reach its private state.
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
import java.util.List;
import java.util.Map;

import unnamed.AddDepositPlanCallback;
import unnamed.AddDepositPlanClickListener;
import unnamed.AddDepositPlanHandler;
import unnamed.AddDepositPlanTipListener;
import unnamed.AddPlanCallback;
import unnamed.BankLogoLoader;
import unnamed.DateData;
import unnamed.DateUtils;
import unnamed.DepositPlanTask;
import unnamed.GetRequest;
import unnamed.JsonUtils;
import unnamed.OrderDateCallback;
import unnamed.PostRequest;
import unnamed.StringUtils;
import unnamed.UrlBuilder;
import unnamed.UserInfo;
import unnamed.XjbFundData;
import unnamed.XjbFundInfo;

/**
 * 添加存款计划
 * 
 */
public class AddDepositPlanActivity extends BaseActivity {
	private DepositPlanTask planPresenter;

	private BankLogoLoader bankLogoHelper;

	LinearLayout bankSelectLayout;
	LinearLayout dateSelectLayout;
	LinearLayout fundLayout;

	private TextView fundText;
	private TextView dateText;
	private TextView cardText;
	private TextView firstDateText;
	private TextView cardTipText;
	private EditText valueEdit;
	private TextView valueLargeText;
	private EditText passwordEdit;
	private Button commitButton;

	/**
	 * Zero-based day index; the server always receives dateIndex + 1, so index 0 means the 1st of
	 * the month.
	 */
	private int dateIndex = 0;
	private int bankIndex = 0;
	private int fundIndex = 0;
	private String cardId;
	private String cardNo;
	private String cardName;
	private String cardLimit;
	private List<XjbFundInfo> fundList;
	private GetRequest orderRequest;
	private PostRequest planRequest;

	private View.OnClickListener clickListener = new AddDepositPlanClickListener(
			this);

	private Handler handler = new AddDepositPlanHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ylb_activity_add_deposit_plan);

		if (planPresenter == null) {
			planPresenter = new AddDepositPlanCallback(this, this);
		}

		if (bankLogoHelper == null) {
			bankLogoHelper = new BankLogoLoader(this);
		}
		// Requests data for the default day: dateIndex starts at 0, so the date parameter sent is
		// "1".
		planPresenter.addParams(UserInfo.getInstance().getUserid(),
				UserInfo.getInstance().getSessionid(),
				String.valueOf(dateIndex + 1));
		planPresenter.load();

		// rightTitleText and rightTitleIcon are used right after this call and again by
		// setControlsEnabled at the end of onCreate.
		initTitleBar();
		setTitle("添加存款计划");
		rightTitleText.setVisibility(View.GONE);
		rightTitleIcon.setVisibility(View.VISIBLE);
		rightTitleIcon.setImageResource(R.drawable.icon_help);
		rightTitleIcon.setOnClickListener(new AddDepositPlanTipListener(this));

		fundLayout = (LinearLayout) findViewById(R.id.add_deposit_plan_ly_fund);
		bankSelectLayout = (LinearLayout) findViewById(R.id.add_deposit_plan_ly_bank_select);
		dateSelectLayout = (LinearLayout) findViewById(R.id.add_deposit_ly_date_select);
		fundText = (TextView) findViewById(R.id.add_deposit_tv_fund);
		dateText = (TextView) findViewById(R.id.add_deposit_tv_date);
		cardText = (TextView) findViewById(R.id.add_deposit_tv_card);
		cardTipText = (TextView) findViewById(R.id.add_deposit_tv_card_tip);
		firstDateText = (TextView) findViewById(R.id.add_deposit_tv_date_first);
		valueEdit = (EditText) findViewById(R.id.add_deposit_edit_value);
		valueLargeText = (TextView) findViewById(R.id.add_deposit_tv_value_large);
		commitButton = (Button) findViewById(R.id.add_deposit_btn_commit);

		((LargeEditText) valueEdit).setTextView(valueLargeText);

		fundLayout.setOnClickListener(clickListener);
		bankSelectLayout.setOnClickListener(clickListener);
		dateSelectLayout.setOnClickListener(clickListener);
		commitButton.setOnClickListener(clickListener);

		passwordEdit = (EditText) findViewById(R.id.add_deposit_tv_password);

		// Runs last because it touches views looked up above; bindPlanData enables the controls
		// again once the plan data has loaded.
		setControlsEnabled(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 0: 存款日期选择
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				// Falls back to the current index when the extra is missing, which then counts as
				// no change of day.
				int value = data.getIntExtra("index", dateIndex);
				// Only a changed day clears the shown first date and asks the server for a new
				// one, so choosing the same day again keeps the current date.
				if (dateIndex != value) {
					firstDateText.setText(null);
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("userid", UserInfo.getInstance().getUserid());
					params.put("sessionid", UserInfo.getInstance().getSessionid());
					params.put("date", value + 1);
					orderRequest = new GetRequest(UrlBuilder.buildUrl(
							"/api/order/firstorderdate", params),
							new OrderDateCallback(this));
					executeRequest(orderRequest);
				}
				// Example: a returned index of 4 shows "每月5日".
				dateIndex = value;
				dateText.setText("每月" + (dateIndex + 1) + "日");

				// ++value makes the parameter one-based, so index 4 is sent as "5", the same value
				// as the direct request above.
				planPresenter.addParams(UserInfo.getInstance().getUserid(),
						UserInfo.getInstance().getSessionid(),
						String.valueOf(++value));
				planPresenter.fetchFirstOrderDate();
			}
		// 1: 银行卡选择
		} else if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				// Any of these extras may be absent, leaving the string fields null; the bank logo
				// is only loaded when a card number came back.
				bankIndex = data.getIntExtra("index_banklist", bankIndex);
				cardId = data.getStringExtra("cardid_banklist");
				cardNo = data.getStringExtra("cardno_banklist");
				cardName = data.getStringExtra("cardname_banklist");
				cardLimit = data.getStringExtra("cardlimit_banklist");

				cardTipText.setText(cardLimit);
				cardText.setText(cardName);
				if (null != cardNo) {
					bankLogoHelper.setChannel(cardNo);
					bankLogoHelper.loadInto(cardText);
				}
			}
		// 2: 基金选择
		} else if (requestCode == 2) {
			if (resultCode == RESULT_OK && data != null) {
				int idx = data.getIntExtra("yinglibao_fund_select_index", 0);
				// Indexes outside the loaded list are ignored, so the current fund stays selected.
				if (idx >= 0 && idx < fundList.size()) {
					fundIndex = idx;
					showSelectedFund();
				}
			}
		}
	}

	public static Handler getHandler(AddDepositPlanActivity activity) {
		return activity.handler;
	}

	public static void setFirstDate(AddDepositPlanActivity activity,
			DateData date) {
		activity.firstDateText.setText(DateUtils.convertDateFormat(
				date.getDate(), "yyyyMMdd", "yyyy-MM-dd"));
	}

	/**
	 * passwordEdit and dateSelectLayout are not changed here, so they stay usable while the data
	 * loads.
	 */
	private void setControlsEnabled(boolean enabled) {
		bankSelectLayout.setEnabled(enabled);
		fundLayout.setEnabled(enabled);
		commitButton.setEnabled(enabled);
		rightTitleText.setEnabled(enabled);
		valueEdit.setEnabled(enabled);
		rightTitleIcon.setEnabled(enabled);
	}

	/**
	 * Fills the form from the loaded plan data, turning yyyyMMdd date text into yyyy-MM-dd and
	 * recording the default card id that addPlan checks before posting.
	 */
	public static void bindPlanData(AddDepositPlanActivity activity,
			XjbFundData data) {
		activity.fundList = data.getXjbfundlist();
		activity.showSelectedFund();
		activity.firstDateText.setText(DateUtils.convertDateFormat(
				data.getDate(), "yyyyMMdd", "yyyy-MM-dd"));
		activity.cardTipText.setText(data.getBankInfo().getDaylimitwapper()
				.getContent());
		activity.cardText.setText(activity.getString(
				R.string.deposit_plan_card, data.getBankInfo().getSname(),
				data.getBankInfo().getTailno()));

		if (null != data.getBankInfo().getChannelno()) {
			activity.bankLogoHelper.setChannel(data.getBankInfo()
					.getChannelno());
			activity.bankLogoHelper.loadInto(activity.cardText);
		}

		activity.cardId = data.getBankInfo().getCardid();
		activity.setControlsEnabled(true);
	}

	/**
	 * Assumes fundList is loaded and fundIndex is a valid position in it; the amount hint shows
	 * that fund's minimum purchase.
	 */
	private void showSelectedFund() {
		XjbFundInfo info = fundList.get(fundIndex);
		fundText.setText(info.getFundname());
		valueEdit.setHint(getString(R.string.add_deposit_hint,
				info.getBuymin()));
	}

	/**
	 * Checks the card, the day, the amount and the password in that order, showing a toast and
	 * stopping at the first failure; only after all pass does it hide the keyboard and post the
	 * plan.
	 */
	public static void addPlan(AddDepositPlanActivity activity) {
		if (StringUtils.isBlank(activity.cardId)) {
			activity.app.showToast("选择存款银行卡");
			return;
		} else if (activity.dateIndex < 0) {
			activity.app.showToast("选择存款日期！");
			return;
		}

		String valueString = activity.valueEdit.getText().toString();
		double value = 0;
		if (StringUtils.isBlank(valueString)) {
			activity.app.showToast("输入存款金额！");
			return;
		} else {
			// Text such as "abc" throws and is refused, and values of zero or below are refused
			// next, so "0" fails while "0.5" passes.
			try {
				value = Double.valueOf(valueString);
			} catch (Exception e) {
				activity.app.showToast("存款金额错误！");
				return;
			}
			if (value > 0) {

			} else {
				activity.app.showToast("存款金额应大于零！");
				return;
			}
		}

		String pswd = activity.passwordEdit.getText().toString();
		boolean pass = true;
		if (StringUtils.isEmpty(pswd)) {
			pass = false;
			activity.app.showToast(activity.getString(R.string.passwd_trade));
		}
		if (!pass) {
			return;
		}

		// 隐藏软键盘
		View view = activity.getCurrentFocus();
		if (view != null) {
			MyApplication.hideSoftInput(activity, view);
		}

		// Only the MD5 digest of the password goes into the request.
		pswd = StringUtils.md5(pswd);
		XjbFundInfo info = activity.fundList.get(activity.fundIndex);

		Map<String, Object> mapParam = new HashMap<String, Object>();
		mapParam.put("userid", UserInfo.getInstance().getUserid());
		mapParam.put("sessionid", UserInfo.getInstance().getSessionid());
		mapParam.put("passwd", pswd);
		// The amount is sent as the entered text, not the parsed number, so "100.00" goes out
		// exactly as typed.
		mapParam.put("firstinvestamount", valueString);
		// 期数，固定 为0 ，日期按照上面的索引计算
		mapParam.put("investperiods", 0);
		mapParam.put("investperiodsvalue", activity.dateIndex + 1);
		mapParam.put("cardid", activity.cardId);
		mapParam.put("basefundcode", info.getFundcode());
		String jsonString = JsonUtils.toJson(mapParam);

		activity.planRequest = new PostRequest(
				UrlBuilder.buildUrl("/api/order/depositplan/add"), jsonString,
				new AddPlanCallback(activity));
		activity.executeRequest(activity.planRequest);
	}

	public static DepositPlanTask getPlanPresenter(
			AddDepositPlanActivity activity) {
		return activity.planPresenter;
	}

	public static TextView getFirstDateText(AddDepositPlanActivity activity) {
		return activity.firstDateText;
	}

	public static int getDateIndex(AddDepositPlanActivity activity) {
		return activity.dateIndex;
	}

	public static List getFunds(AddDepositPlanActivity activity) {
		return activity.fundList;
	}

	public static int getFundIdx(AddDepositPlanActivity activity) {
		return activity.fundIndex;
	}

	public static int getBankIndex(AddDepositPlanActivity activity) {
		return activity.bankIndex;
	}

	public static GetRequest getOrderRequest(AddDepositPlanActivity activity) {
		return activity.orderRequest;
	}

	public static PostRequest getPlanRequest(AddDepositPlanActivity activity) {
		return activity.planRequest;
	}
}
