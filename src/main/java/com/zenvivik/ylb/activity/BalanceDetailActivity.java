/*
 * Shows the user's fund balances as a list with actions for each fund. Start-up stores a first
 * list from the "balance_data" extra, then asks a presenter for fresh fund info using the user and
 * session ids, and showBalanceList installs the result in a new adapter. A receiver for the
 * refresh action is registered in onCreate and removed in onDestroy, while setNeedRefresh lets
 * outside code mark the data stale so the next onResume reloads it. The open helpers start the
 * product, income, deposit and withdraw screens for a single fund code.
 */
package com.zenvivik.ylb.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zenvivik.ylb.R;

import java.util.List;

import unnamed.BalanceDetailAdapter;
import unnamed.BalanceDetailHandler;
import unnamed.BalanceDetailPresenter;
import unnamed.RefreshReceiver;
import unnamed.UserInfo;
import unnamed.XjbFundInfo;
import unnamed.XjbFundInfoPresenter;

/**
 * 余额明细界面
 * 
 */
public class BalanceDetailActivity extends BaseActivity {

	private ListView listView;
	private List<XjbFundInfo> balanceList;
	private BalanceDetailAdapter adapter;

	private RefreshReceiver refreshReceiver;

	/**
	 * Volatile, so a value written on another thread is seen by the read in onResume.
	 */
	private volatile boolean needRefresh = false;
	private XjbFundInfo selectedFund;
	private Handler handler = new BalanceDetailHandler(this);

	private XjbFundInfoPresenter balancePresenter;

	public static void setNeedRefresh(BalanceDetailActivity activity,
			boolean need) {
		activity.needRefresh = need;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ylb_activity_balance_detail);
		initTitleBar();
		hideTitleBar();
		setTitle("余额明细");

		listView = (ListView) findViewById(R.id.balance_detail_list);

		// Zero-height header and footer add no visible space, but the header still takes list
		// position 0.
		View view = new View(this);
		view.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, 0));
		listView.addHeaderView(view);
		View footerView = new View(this);
		footerView.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, 0));
		listView.addFooterView(footerView);

		// This list is only stored; no adapter is built from it, so the list stays empty until
		// showBalanceList runs.
		@SuppressWarnings("unchecked")
		List<XjbFundInfo> list = getIntent().getParcelableArrayListExtra(
				"balance_data");
		balanceList = list;

		if (balancePresenter == null) {
			balancePresenter = new BalanceDetailPresenter(this, this);
		}
		balancePresenter.setParams(new String[] {
				UserInfo.getInstance().getUserid(),
				UserInfo.getInstance().getSessionid() });
		balancePresenter.loadUserFundInfo();
		refreshReceiver = new RefreshReceiver(this);
		registerReceiver(refreshReceiver, new IntentFilter(
				"com.zenvivik.ylb.action.refresh"));
	}

	@Override
	public void onResume() {
		super.onResume();

		if (needRefresh) {
			// Cleared before reloading, so each stale mark causes a single reload.
			needRefresh = false;
			balancePresenter.setParams(new String[] {
					UserInfo.getInstance().getUserid(),
					UserInfo.getInstance().getSessionid() });
			balancePresenter.loadUserFundInfo();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate; unregistering a receiver that was never
		// registered would throw.
		unregisterReceiver(refreshReceiver);
	}

	public static Handler getHandler(BalanceDetailActivity activity) {
		return activity.handler;
	}

	/**
	 * Builds a new adapter on every call instead of updating the existing one.
	 */
	public static void showBalanceList(BalanceDetailActivity activity,
			List list) {
		activity.balanceList = list;
		activity.adapter = new BalanceDetailAdapter(activity, activity, list);
		activity.listView.setAdapter(activity.adapter);
	}

	public static void setSelectedFund(BalanceDetailActivity activity,
			XjbFundInfo fund) {
		activity.selectedFund = fund;
	}

	public static XjbFundInfo getSelectedFund(BalanceDetailActivity activity) {
		return activity.selectedFund;
	}

	public static void openProductInfo(BalanceDetailActivity activity,
			String fundname, String fundcode) {
		Intent intent = new Intent(activity, ProductInfoActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("fundname", fundname);
		intent.putExtra("fundcode", fundcode);
		activity.startActivity(intent);
	}

	public static void openIncomeDetail(BalanceDetailActivity activity,
			String fundcode) {
		Intent intent = new Intent(activity, IncomeDetailActivity.class);
		intent.putExtra("income_type", 1);
		intent.putExtra("income_fundcode", fundcode);
		activity.startActivity(intent);
	}

	public static void openDeposit(BalanceDetailActivity activity,
			String fundname, String fundcode) {
		Intent intent = new Intent(activity, DepositActivity.class);
		intent.putExtra("fundcode", fundcode);
		intent.putExtra("fundname", fundname);
		activity.startActivity(intent);
	}

	public static void openWithdraw(BalanceDetailActivity activity,
			String fundname, String fundcode) {
		Intent intent = new Intent(activity, WithdrawActivity.class);
		intent.putExtra("fundcode", fundcode);
		intent.putExtra("fundname", fundname);
		activity.startActivity(intent);
	}

}
