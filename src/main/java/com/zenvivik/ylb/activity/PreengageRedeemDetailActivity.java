/*
 * Lists a fund's pending scheduled redemptions. onCreate starts a load through a
 * PreengageRedeemDetailCallback presenter using userid, sessionid and the intent's fund code, and
 * builds the list with a header and an empty view. The loaded PreSellData arrives through
 * bindFundDetail, which builds a new adapter over the items. Rows can open a trade-password dialog
 * whose callback gets the row position. reloadData and the static getters let that outside code
 * refresh the list and reach the presenter, handler and logo loader.
 */
package com.zenvivik.ylb.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvivik.ylb.R;

import unnamed.BankLogoLoader;
import unnamed.PasswordConfirmDialog;
import unnamed.PreSellListPresenter;
import unnamed.PreengageRedeemDetailAdapter;
import unnamed.PreengageRedeemDetailCallback;
import unnamed.PreengageRedeemDetailHandler;
import unnamed.PreengageRedeemPasswordCallback;
import unnamed.PreSellData;
import unnamed.UserInfo;

/**
 * 
 * 预约赎回明细页面
 */
public class PreengageRedeemDetailActivity extends BaseActivity {
	private ListView listView;
	private TextView emptyText;
	private TextView fundNameText, fundCodeText;
	private PreengageRedeemDetailAdapter preSellAdapter;
	private String fundCode;
	private PreSellListPresenter fundRequest;

	// -------------- for bank icon
	private BankLogoLoader bankIconLoader;
	// -------------- Handler
	private Handler handler = new PreengageRedeemDetailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_activity_preengage_redeem);

		fundCode = getIntent().getStringExtra("fundcode");

		if(fundRequest == null){
			fundRequest = new PreengageRedeemDetailCallback(this, this);
		}
		
		// 银行卡图标
		if (bankIconLoader == null) {
			bankIconLoader = new BankLogoLoader(this);
		}

		// The request goes out before the list and header views are looked up. bindFundDetail
		// relies on them being set by the time results are bound.
		loadData();

		initTitleBar();
		hideTitleBar();
		setTitle("预约明细");
		listView = (ListView) findViewById(R.id.preengage_redeem_list);
		View footerView = new View(this);
		// An empty View as footer. Header and footer are both added here, before bindFundDetail
		// sets an adapter.
		listView.addFooterView(footerView);
		View headerView = LayoutInflater.from(this).inflate(
				R.layout.ylb_fund_name_code_top, null);
		fundNameText = (TextView) headerView.findViewById(R.id.fundname);
		
		fundCodeText = (TextView) headerView.findViewById(R.id.fundcode);

		emptyText = (TextView) findViewById(R.id.empty_tv);
		emptyText.setText("当前没有预约");
		//头部固定文本，表明是基金短缩码、名称
		listView.addHeaderView(headerView);
	}
	
	
	public static void reloadData(PreengageRedeemDetailActivity activity){
		activity.loadData();
	}

	/**
	 * Parameters are set again on every call, so a reload uses the current session values. The
	 * array always has three entries, so the length check always passes.
	 */
	private void loadData() {
		PreSellListPresenter request = fundRequest;
		String[] params = {UserInfo.getInstance().getUserid(), UserInfo.getInstance().getSessionid(), fundCode};
		if (params.length > 0) {
			request.putParam("userid", params[0]);
			request.putParam("sessionid", params[1]);
			request.putParam("fundcode", params[2]);
		}
		fundRequest.load();
	}
	
	/**
	 * 显示交易密码对话框
	 */
	public static void showPasswordDialog(final PreengageRedeemDetailActivity activity, final int position) {
		// The row position is given to the confirm callback so that it can tell which scheduled
		// item the password applies to.
		PasswordConfirmDialog dialog = new PasswordConfirmDialog(activity,
				"输入盈利宝交易密码", "取消",
				"确认");
		dialog.setListener(new PreengageRedeemPasswordCallback(activity, position));
		dialog.show();
	}

	// ------------ function
	
	public static Handler getHandler(PreengageRedeemDetailActivity activity){
		return activity.handler;
	}
	
	public static PreSellListPresenter getFundRequest(PreengageRedeemDetailActivity activity){
		return activity.fundRequest;
	}
	
	public static BankLogoLoader getBankIconLoader(PreengageRedeemDetailActivity activity){
		return activity.bankIconLoader;
	}
	
	// ---------------- bind
	
	public static void bindFundDetail(PreengageRedeemDetailActivity activity,PreSellData plan){
		activity.fundNameText.setText(plan.getFundname());
		activity.fundCodeText.setText(plan.getFundcode());
		// Each bind creates a new adapter, so a reload replaces the whole list instead of merging
		// into it.
		activity.preSellAdapter = new PreengageRedeemDetailAdapter(activity,
				activity, plan.getPreSellList());
		activity.listView.setEmptyView(activity.emptyText);	//当预约列表为空时，显示(当前没有预约)
		activity.listView.setAdapter(activity.preSellAdapter);
	}

}
