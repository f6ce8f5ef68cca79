/*
 * Lists the user's monthly deposit plans and lets a plan's status be changed. Plans load in
 * onCreate, and again on the next onResume after markNeedsRefresh sets the flag; bindPlans puts
 * the result into a new adapter, and setPlanIcon fills in a plan's icon from a bitmap. A status
 * change comes back from a password check through onActivityResult, which posts the new status
 * with the plan number and list position.
 */
package com.zenvivik.ylb.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvivik.ylb.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.BankLogoLoader;
import unnamed.DepositPlanAddClickListener;
import unnamed.DepositPlanAdapter;
import unnamed.DepositPlanData;
import unnamed.DepositPlanHandler;
import unnamed.DepositPlanItem;
import unnamed.DepositPlanListCallback;
import unnamed.DepositPlanRefreshReceiver;
import unnamed.DepositPlanRequest;
import unnamed.DepositPlanToggleTask;
import unnamed.JsonUtils;
import unnamed.PostRequest;
import unnamed.StringUtils;
import unnamed.UrlBuilder;
import unnamed.UserInfo;

public class DepositPlanActivity extends BaseActivity{
	private ListView listView;
	private DepositPlanRequest planLoader;
	private BankLogoLoader bankHelper;
	private DepositPlanAdapter planAdapter;
	private DepositPlanRefreshReceiver refreshReceiver;
	/**
	 * Set from outside through markNeedsRefresh; volatile so a write from another thread is seen
	 * by onResume.
	 */
	private volatile boolean needsRefresh = false;
	private TextView emptyView;
	private PostRequest statusCall;
	private Handler handler = new DepositPlanHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_activity_deposit_plan);
		
		if (planLoader == null)
			planLoader = new DepositPlanListCallback(this, this);
		if (bankHelper == null)
			bankHelper = new BankLogoLoader(this);
		
		loadPlans();
		refreshReceiver = new DepositPlanRefreshReceiver(this);
		// The receiver is registered in onCreate and unregistered in onDestroy; the two calls must
		// stay paired.
		registerReceiver(refreshReceiver, new IntentFilter("com.zenvivik.ylb.action.refresh.plan"));
		
		initTitleBar();
		setTitle("按月存款计划");
		rightTitleText.setVisibility(View.GONE);
		rightTitleIcon.setVisibility(View.VISIBLE);
		rightTitleIcon.setImageResource(R.drawable.icon_add);
		rightTitleIcon.setOnClickListener(new DepositPlanAddClickListener(this));
		
		listView = (ListView) findViewById(R.id.deposit_plan_list);
		emptyView = (TextView) findViewById(R.id.empty_tv);
		emptyView.setText("当前没有存款计划");
		
		View blankView = new View(this);
		// Header and footer views have zero height, so they add no space.
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, 0);
		blankView.setLayoutParams(params);
		listView.addHeaderView(blankView);
		View footerView = new View(this);
		footerView.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, 0));
		listView.addFooterView(footerView);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// The flag is cleared before reloading, so one refresh request gives one reload.
		if (needsRefresh) {
			needsRefresh = false;
			loadPlans();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		unregisterReceiver(refreshReceiver);
	}
	
	public static void markNeedsRefresh(DepositPlanActivity activity, boolean needsRefresh) {
		activity.needsRefresh = needsRefresh;
	}
	
	private void loadPlans() {
		// User id and session id are read again from UserInfo on every load.
		planLoader.setUserParams(new String[]{UserInfo.getInstance().getUserid(), UserInfo.getInstance().getSessionid()});
		planLoader.load();
	}
	
	public static Handler getHandler(DepositPlanActivity activity) {
		return activity.handler;
	}
	
	public static void bindPlans(DepositPlanActivity activity, DepositPlanData resultData) {
		// Each bind creates a new adapter; the empty view shows 当前没有存款计划 when the list has no
		// items.
		activity.planAdapter = new DepositPlanAdapter(activity, activity, resultData.getDepositPlanList());
		activity.listView.setAdapter(activity.planAdapter);
		activity.listView.setEmptyView(activity.emptyView);
	}
	
	public static void setPlanIcon(DepositPlanActivity activity, Bitmap result, int position) {
		// position indexes planLoader.result's plan list, so it has to match the list the adapter
		// shows.
		DepositPlanItem plan = activity.planLoader.result.getDepositPlanList().get(position);
		plan.setIconDrawable(new BitmapDrawable(result));
		
		activity.planAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts only on request code 11 with result code 12, a true check_result, a non-empty
		// password, plan number and status, and a position other than -1; if anything is missing
		// it returns without a message.
		if (requestCode == 11) {
			if (resultCode == 12) {
				if (data != null) {
					if (data.getBooleanExtra("check_result", false)) {
						String passwd = data.getStringExtra("check_passwd");
						String planId = data.getStringExtra("buyplanno");
						String status = data.getStringExtra("status");
						int position = data.getIntExtra("position", -1);
						if (!(StringUtils.isEmpty(passwd) || StringUtils.isEmpty(planId) ||
								StringUtils.isEmpty(status) || position == -1)) {
							Map<String, String> paramsMap = new HashMap<String, String>();
							paramsMap.put("userid", UserInfo.getInstance().getUserid());
							paramsMap.put("sessionid", UserInfo.getInstance().getSessionid());
							paramsMap.put("passwd", passwd);
							paramsMap.put("buyplanno", planId);
							paramsMap.put("status", status);
							
							String jsonString = JsonUtils.toJson(paramsMap);
							statusCall = new PostRequest(
									UrlBuilder.buildUrl("/api/order/depositplan/status"), jsonString,
									new DepositPlanToggleTask(this, status, position));
							executeRequest(statusCall);
						}
					}
				}
			}
		}
		// super runs for every result, handled or not.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public static DepositPlanAdapter getPlanAdapter(DepositPlanActivity activity) {
		return activity.planAdapter;
	}
	
	public static BankLogoLoader getBankHelper(DepositPlanActivity activity) {
		return activity.bankHelper;
	}
	
	public static PostRequest getStatusCall(DepositPlanActivity activity) {
		return activity.statusCall;
	}
}
