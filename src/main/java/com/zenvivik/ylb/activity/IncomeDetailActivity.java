/*
 * Shows a profit history list for the account when income_type is 0, or for one fund otherwise.
 * onCreate fills the request with the user id and session, picks the API path, and adds a spacer
 * header and a tip footer to the list. showIncomeDetail takes the loaded ProfitData, puts a total
 * row first, sets the footer tip and attaches the adapter.
 */
package com.zenvivik.ylb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvivik.ylb.R;

import java.util.List;

import unnamed.IncomeDetailAdapter;
import unnamed.IncomeDetailCallback;
import unnamed.IncomeDetailHandler;
import unnamed.PlanDetailPresenter;
import unnamed.ProfitData;
import unnamed.UserInfo;

/**
 * 收益明细
 *
 */
public class IncomeDetailActivity extends BaseActivity {
	private PlanDetailPresenter incomeRequest;

	private Handler handler = new IncomeDetailHandler(IncomeDetailActivity.this);
	private ListView listView;
	private TextView tradeTipView;
	private int incomeType;//0,账户；1，基金
	private String fundCode;
	
	public static Handler getHandler(IncomeDetailActivity activity) {
		return activity.handler;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_activity_income_detail);
		Intent intent = getIntent();
		// A missing extra gives -1, which takes the fund branch below.
		incomeType = intent.getIntExtra("income_type", -1);
		fundCode = intent.getStringExtra("income_fundcode");
		if(incomeRequest == null){
			incomeRequest = new IncomeDetailCallback(this,IncomeDetailActivity.this);
		}
		String[] userParams = {UserInfo.getInstance().getUserid(),UserInfo.getInstance().getSessionid()};
		if(userParams.length >= 2){
			incomeRequest.putParam("userid", userParams[0]);
			incomeRequest.putParam("sessionid", userParams[1]);
		}
		// The account path calls load(). The fund path adds "fundcode" and calls reload().
		if(incomeType == 0){//账户收益
			incomeRequest.url = "/api/account/queryprofit";
			incomeRequest.load();
		}else{//基金收益明细
			incomeRequest.url = "/api/fund/queryprofit";
			incomeRequest.putParam("fundcode", fundCode);
			incomeRequest.reload();
		}
		initTitleBar();
		hideTitleBar();
		setTitle("收益详情");
		listView = (ListView)findViewById(R.id.income_detail_list);
		
		View headerDivider = new View(IncomeDetailActivity.this);
		// The 20 px spacer uses AbsListView.LayoutParams, which ListView requires for header and
		// footer views.
		headerDivider.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 20));
		listView.addHeaderView(headerDivider);
		
		tradeTipView = new TextView(IncomeDetailActivity.this);
		tradeTipView.setTextColor(getResources().getColor(R.color.font_gray_normal));
		// getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
		// scaling it twice.
		tradeTipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16));
		int horizontalPadding = (int) getResources().getDimension(R.dimen.text_size_15);
		int verticalPadding = (int) getResources().getDimension(R.dimen.text_size_12);
		tradeTipView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
		// The header and footer are added here, before showIncomeDetail sets the adapter. Older
		// ListView versions accept header and footer views only before setAdapter.
		listView.addFooterView(tradeTipView);
	}

	public static void showIncomeDetail(IncomeDetailActivity activity,ProfitData profitData) {
		List<Object[]> listData = profitData.getProfitList();
		// Only type 1 takes totalprofit; every other type takes xjbtotalprofit. The total becomes
		// a one-element array at index 0, which sets it apart from the history rows. The list
		// returned by getProfitList is changed in place, so it must be mutable.
		if(activity.incomeType == 1){
			listData.add(0, new Object[]{profitData.getTotalprofit()});
		}else{
			listData.add(0, new Object[]{profitData.getXjbtotalprofit()});
		}
		activity.tradeTipView.setText(profitData.getTradetip());
		activity.listView.setAdapter(new IncomeDetailAdapter(activity,listData));
	}

}
