/*
 * Shows a fund's basic profile. onCreate sends a FundInfoRequest through a ProductBaseInfoCallback
 * presenter, keyed only by the intent's fund code, and looks up the views. The loaded FundBaseInfo
 * comes back through the static bindFundInfo. That method fills the text fields and the manager
 * list, then makes the content visible.
 */
package com.zenvivik.ylb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvivik.ylb.R;

import unnamed.FundBaseInfo;
import unnamed.FundInfoRequest;
import unnamed.ManagerListAdapter;
import unnamed.ProductBaseInfoCallback;
import unnamed.ProductBaseInfoHandler;

/**
 * 
 * 功能说明： 
 * 通过短缩码来获取信息
 * 
 * List：基金经理信息列表
 */
public class ProductBaseInfoActivity extends BaseActivity {
	private TextView fundNameText, fundCodeText, investTypeText, establishDateText,
	fundScaleText, companyText, trusteeText;
	private ListView managerListView;
	private String fundName, fundCode;
	private View contentView;
	private FundInfoRequest fundInfoRequest;
	
	//--------------- Handler
	public Handler handler = new ProductBaseInfoHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_activity_product_base_info);
		final Intent intent = getIntent();
		fundCode = intent.getStringExtra("fundcode");
		fundName = intent.getStringExtra("fundname");
		if (fundCode == null) {
			// finish() only schedules closing. The rest of onCreate still runs, including the
			// request with a null fund code.
			finish();
		}
		
		if(fundInfoRequest == null){
			fundInfoRequest = new ProductBaseInfoCallback(this, this);
		}
		FundInfoRequest request = fundInfoRequest;
		// The array always has one entry, so the fund code parameter is always set.
		String[] params = {fundCode};
		if (params.length > 0) {
			request.putParam("fundcode", params[0]);
		}
		fundInfoRequest.load();

		initTitleBar();
		setTitle("基本资料");
		hideTitleBar();

		fundNameText = (TextView) findViewById(R.id.product_base_info_tv_fundname);
		fundCodeText = (TextView) findViewById(R.id.product_base_info_tv_fundcode);
		investTypeText = (TextView) findViewById(R.id.product_base_info_tv_investtype);
		establishDateText = (TextView) findViewById(R.id.product_base_info_tv_date);
		fundScaleText = (TextView) findViewById(R.id.product_base_info_tv_fundscale);
		companyText = (TextView) findViewById(R.id.product_base_info_tv_company);
		trusteeText = (TextView) findViewById(R.id.product_base_info_tv_trupname);
		managerListView = (ListView) findViewById(R.id.list_view);
		contentView = findViewById(R.id.product_base_info_sv_content);
	}

	//-------------- bind action
	
	public static void bindFundInfo(ProductBaseInfoActivity activity,FundBaseInfo fundInfo){
		// Name and code come from the intent extras, not from the response, so they show what the
		// caller passed in.
		activity.fundNameText.setText(activity.fundName);
		activity.fundCodeText.setText(activity.fundCode);
		activity.investTypeText.setText(fundInfo.getInvesttype());
		activity.fundScaleText.setText(fundInfo.getFundscale());
		activity.companyText.setText(fundInfo.getCompany());
		activity.establishDateText.setText(fundInfo.getEstabdate());
		activity.trusteeText.setText(fundInfo.getTrupname());
		activity.investTypeText.setText(fundInfo.getInvesttype());
		// The manager list is built from the response's managers and gets a new adapter on every
		// bind.
		activity.managerListView.setAdapter(new ManagerListAdapter(activity,
				fundInfo.getManagers()));
		//数据加载成功之后，才将主内容部分显示
		activity.contentView.setVisibility(View.VISIBLE);
	}
}
