/*
 * Shows the detail screen for one holding, chosen by the "fundcode" and "holding_type" intent
 * extras. Type 0 (dingqi) is requested through dingqiPresenter, and every other type goes through
 * huoqiPresenter with a type-specific API path. onCreate first builds the requesters, starts the
 * load and registers a receiver for the refresh action. It then inflates only the ViewStub that
 * matches the type and looks up that stub's views. The static bind methods take a loaded detail
 * object, fill the shared header views and the type-specific views, and only then make contentView
 * visible. The static accessors let separate listener, callback and handler classes read and
 * change this activity's private state.
 */
package com.zenvivik.ylb.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvivik.ylb.R;

import unnamed.ChangeDivDialog;
import unnamed.ChangeDividendRequest;
import unnamed.DisplayUtils;
import unnamed.HoldingFundDetail;
import unnamed.FundDetailPresenter;
import unnamed.HoldingInfoCallback;
import unnamed.HoldingInfoClickListener;
import unnamed.HoldingInfoDetailCallback;
import unnamed.HoldingInfoDividendCallback;
import unnamed.HoldingInfoHandler;
import unnamed.HoldingInfoPasswordCallback;
import unnamed.HoldingInfoFundDetailCallback;
import unnamed.HoldingPropertyAdapter;
import unnamed.HoldingRefreshReceiver;
import unnamed.MaturityData;
import unnamed.MoneyDetailPresenter;
import unnamed.PasswordConfirmDialog;
import unnamed.UserInfo;

/**
 * 持有详情页
 *
 */
public class HoldingInfoActivity extends BaseActivity {
	/**
	 * Indexed by dividendMethodIndex: 0 is dividend reinvestment and 1 is cash dividend.
	 * applyDividendMethod stores the chosen index and this label into the fund detail.
	 */
	public static final String[] DIVIDEND_METHOD_NAMES = {"红利转投","现金分红"};
	
	private View contentView;
	private TextView circleTv;//第一个圆框
	private TextView circleLabelTv;
	private TextView bottomLeftTv;
	private TextView bottomRightTv;
	private TextView fundNameTv;
	private TextView fundCodeTv;
	/**
	 * Only one of these three stubs is inflated, picked by holdingType, so the view fields
	 * belonging to the other two types stay null.
	 */
	private ViewStub dingqiStub;
	private ViewStub huoqiStub;
	private ViewStub jijinStub;
	
	private TextView dingqiAssetTv;
	private TextView dingqiSumProfitTv;
	private ListView dingqiListView;
	
	
	private TextView huoqiDateTv;
	private TextView huoqiProfitTv;
	private TextView huoqiAssetTv;
	private TextView huoqiSumProfitTv;
	private LinearLayout profitDetailLayout;
	
	private TextView jijinMarketTv;
	private TextView jijinAddIncomeTv;
	private TextView jijinAssetTv;
	private TextView jijinAssetAvailableTv;
	private TextView jijinDividendsTv;
	private LinearLayout jijinDividendsLayout;
	private TextView jijinDividendsChangeTv;
	
	private String fundCode;
	/**
	 * Compared against the HOLDING_TYPE_* constants. It is also passed unchanged as "buy_type" and
	 * "redeem_type" to the buy and redeem screens.
	 */
	private int holdingType;//0,定期；1，货币；2，基金
	/**
	 * Set through markNeedsRefresh and consumed in onResume. Being volatile, a write made on
	 * another thread is seen by the UI thread.
	 */
	private volatile boolean needsRefresh = false;
	
	private MoneyDetailPresenter dingqiPresenter;
	private FundDetailPresenter huoqiPresenter;
	private ChangeDividendRequest dividendRequest;
	
	private View.OnClickListener clickListener = new HoldingInfoClickListener(HoldingInfoActivity.this);
	/**
	 * Written by showTradePasswordDialog before the password dialog opens, and read later by
	 * applyDividendMethod. It must be 0 or 1, or the DIVIDEND_METHOD_NAMES lookup throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private int dividendMethodIndex;
	private HoldingRefreshReceiver refreshReceiver;
	
	public static final int HOLDING_TYPE_HUOQI = 1;
	public static final int HOLDING_TYPE_DINGQI = 0;
	public static final int HOLDING_TYPE_JIJIN = 2;
	
	private Handler handler = new HoldingInfoHandler(HoldingInfoActivity.this);
	
	public static int getHoldingType(HoldingInfoActivity activity){
		return activity.holdingType;
	}
	
	public static ChangeDividendRequest getDividendRequest(HoldingInfoActivity activity){
		return activity.dividendRequest;
	}
	
	public static String getCurrentFundCode(HoldingInfoActivity activity){
		return activity.fundCode;
	}
	
	/**
	 * Does not reload at once. The reload waits until the next onResume, so a screen in the
	 * background is refreshed only when it returns to the front.
	 */
	public static void markNeedsRefresh(HoldingInfoActivity activity,boolean refresh){
		activity.needsRefresh = refresh;
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_activity_holding_info);
		Intent intent = getIntent();
		if(intent != null){
			fundCode = intent.getStringExtra("fundcode");
			// A missing extra gives -1. That value is not HOLDING_TYPE_DINGQI, so it takes the
			// huoqiPresenter branch and the fund API path, and no stub is inflated below.
			holdingType = intent.getIntExtra("holding_type", -1);
			// Only the dingqi type gets dingqiPresenter; every other type gets huoqiPresenter and
			// dividendRequest, and the unused one stays null.
			if(holdingType == HOLDING_TYPE_DINGQI){
				dingqiPresenter = new HoldingInfoDetailCallback(this,HoldingInfoActivity.this);
			}else{
				huoqiPresenter = new HoldingInfoFundDetailCallback(this,HoldingInfoActivity.this);
				if(dividendRequest == null){
					dividendRequest = new HoldingInfoCallback(this,HoldingInfoActivity.this);
				}
			}
			// The load starts before the view fields below are assigned. The bind methods read
			// those fields, so they depend on results arriving after onCreate returns.
			loadHoldingDetail();
			refreshReceiver = new HoldingRefreshReceiver(HoldingInfoActivity.this);
			// Unregistered in onDestroy.
			registerReceiver(refreshReceiver, new IntentFilter("com.zenvivik.ylb.action.refresh"));
		}else{
			// finish() does not return from onCreate, so the title bar and view lookups below
			// still run.
			finish();
		}
		initTitleBar();
		hideTitleBar();
		setTitle("持有详情");
		circleTv = (TextView)findViewById(R.id.holding_info_circle_tv);
		circleLabelTv = (TextView)findViewById(R.id.holding_info_circle_tv_lable);
		fundNameTv = (TextView)findViewById(R.id.holding_info_tv_fundname);
		fundCodeTv = (TextView)findViewById(R.id.holding_info_tv_fundcode);
		bottomLeftTv = (TextView)findViewById(R.id.holding_info_tv_bottom_left);
		bottomRightTv = (TextView)findViewById(R.id.holding_info_tv_bottom_right);
		
		dingqiStub = (ViewStub)findViewById(R.id.holding_info_vs_dingqi);
		huoqiStub = (ViewStub)findViewById(R.id.holding_info_vs_huoqi);
		jijinStub = (ViewStub)findViewById(R.id.holding_info_vs_jijin);
		contentView = findViewById(R.id.holding_info_sv_content);
		
		// Each type inflates its own stub before its findViewById calls. The ids exist only after
		// inflation, so these lookups would return null without it.
		if(holdingType == HOLDING_TYPE_DINGQI){
			dingqiStub.inflate();
			dingqiAssetTv = (TextView)findViewById(R.id.holding_info_dingqi_tv_asset);
			dingqiSumProfitTv = (TextView)findViewById(R.id.holding_info_dingqi_tv_sumprofit);
			dingqiListView = (ListView)findViewById(R.id.Holding_info_dingqi_listview);
		}else if(holdingType == HOLDING_TYPE_HUOQI){
			huoqiStub.inflate();
			huoqiDateTv = (TextView)findViewById(R.id.Holding_info_huoqi_tv_date);
			huoqiProfitTv = (TextView)findViewById(R.id.Holding_info_huoqi_tv_profit);
			huoqiAssetTv = (TextView)findViewById(R.id.Holding_info_huoqi_tv_asset);
			huoqiSumProfitTv = (TextView)findViewById(R.id.Holding_info_huoqi_tv_sumprofit);
			profitDetailLayout = (LinearLayout)findViewById(R.id.holding_info_huoqi_ly_profit_detail);
			profitDetailLayout.setOnClickListener(clickListener);
		}else if(holdingType == HOLDING_TYPE_JIJIN){
			jijinStub.inflate();
			jijinMarketTv = (TextView)findViewById(R.id.holding_info_jijin_tv_market);
			jijinAddIncomeTv = (TextView)findViewById(R.id.holding_info_jijin_tv_addincome);
			jijinAssetTv = (TextView)findViewById(R.id.holding_info_jijin_tv_asset);
			jijinAssetAvailableTv = (TextView)findViewById(R.id.holding_info_jijin_tv_assetavilable);
			jijinDividendsTv = (TextView)findViewById(R.id.holding_info_jijin_tv_dividents);
			jijinDividendsLayout = (LinearLayout)findViewById(R.id.holding_info_jijin_ly_dividents);
			jijinDividendsChangeTv = (TextView)findViewById(R.id.holding_info_jijin_tv_dividentschange);
			jijinDividendsChangeTv.setOnClickListener(clickListener);
		}
		// All clickable views share one listener instance. The two stub-specific views above get
		// it only when their stub is inflated.
		circleTv.setOnClickListener(clickListener);
		bottomLeftTv.setOnClickListener(clickListener);
		bottomRightTv.setOnClickListener(clickListener);
	}
	
	public void onResume() {
		super.onResume();
		// The flag is cleared before the reload, so one markNeedsRefresh call causes exactly one
		// reload.
		if(needsRefresh){
			needsRefresh = false;
			loadHoldingDetail();
		}
	};
	
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(refreshReceiver);
	};
	
	/**
	 * Reads the user id and session from UserInfo on every call, so a reload picks up the current
	 * session. Type 0 sends them as three named params. Type 1 uses the prolive detail path, and
	 * any other type uses the fund detail path; for example, holdingType 2 loads
	 * "/api/fund/user/funddetail".
	 */
	private void loadHoldingDetail() {
		if(holdingType == HOLDING_TYPE_DINGQI){
			String[] userParams = {UserInfo.getInstance().getUserid(),UserInfo.getInstance().getSessionid(),fundCode};
			if(userParams.length >= 3){
				dingqiPresenter.putParam("userid", userParams[0]);
				dingqiPresenter.putParam("sessionid", userParams[1]);
				dingqiPresenter.putParam("fundcode", userParams[2]);
			}
			dingqiPresenter.load();
		}else{
			if(holdingType == HOLDING_TYPE_HUOQI){
				huoqiPresenter.putUserParams(UserInfo.getInstance().getUserid(),UserInfo.getInstance().getSessionid(),fundCode);
				// The url is set before every load because one presenter serves both the huoqi and
				// jijin paths.
				huoqiPresenter.url = "/api/prolive/user/prolivedetail";
				huoqiPresenter.load();
			}else{
				huoqiPresenter.putUserParams(UserInfo.getInstance().getUserid(),UserInfo.getInstance().getSessionid(),fundCode);
				huoqiPresenter.url = "/api/fund/user/funddetail";
				huoqiPresenter.load();
			}
		}
	}
	
	/**
	 * 基金设置红利方式和现金分红
	 */
	public static void showTradePasswordDialog(HoldingInfoActivity activity,int dividendMethodIndex){
		// Kept on the activity so applyDividendMethod can still read the choice after the password
		// step. The same index is also given to the dialog callback.
		activity.dividendMethodIndex = dividendMethodIndex;
		PasswordConfirmDialog dlg = new PasswordConfirmDialog(activity, "输入盈利宝交易密码", "取消", "确认");
		dlg.setListener(new HoldingInfoPasswordCallback(activity,dividendMethodIndex));
		dlg.show();
	}
	
	/**
	 * 买入
	 */
	public static void openBuyActivity(HoldingInfoActivity activity){
		Intent intent = new Intent(activity,BuyActivity.class);
		intent.putExtra("fundcode", activity.fundCode);
		intent.putExtra("buy_type", activity.holdingType);
		activity.startActivity(intent);
	}
	
	/**
	 * 打开预约赎回
	 */
	public static void openPreengageRedeem(HoldingInfoActivity activity){
		// Dingqi opens the reservation detail screen. Money and fund holdings go straight to the
		// redeem screen.
		if(activity.holdingType == HOLDING_TYPE_DINGQI){//定期，预约赎回明细
			Intent intent = new Intent(activity,PreengageRedeemDetailActivity.class);
			intent.putExtra("fundcode", activity.fundCode);
			activity.startActivity(intent);
		}else{//货币，基金 赎回
			activity.startRedeemActivity();
		}
	}
	
	/**
	 * 赎回
	 */
	public static void openRedeemScreen(HoldingInfoActivity activity){
		activity.startRedeemActivity();
	}
	
	private void startRedeemActivity(){
		Intent intent = new Intent(this,RedeemActivity.class);
		intent.putExtra("fundcode", fundCode);
		intent.putExtra("redeem_type", holdingType);//1，货币；2，基金
		startActivity(intent);
	}

	/**
	 * 打开预约赎回
	 */
	public static void openPreengageRedeemWithDate(HoldingInfoActivity activity,String opendate){
		// The date passed in is forwarded unchanged as the reservation date extra.
		Intent intent = new Intent(activity,PreengageRedeemActivity.class);//定期预约赎回
		intent.putExtra("fundcode", activity.fundCode);
		intent.putExtra("opendate", opendate);//预约日期
		activity.startActivity(intent);
	}
	
	/**
	 * 取基金代码
	 */
	public static String getFundCode(HoldingInfoActivity activity) {
		return activity.fundCode;
	}

	/**
	 * 取基金名称
	 */
	public static String getFundName(HoldingInfoActivity activity) {
		// Reads from the presenter that matches the type, so the detail must already have loaded,
		// or detail may be null.
		if(activity.holdingType == HOLDING_TYPE_DINGQI){
			return activity.dingqiPresenter.detail.getFundname();
		}
		return activity.huoqiPresenter.detail.getFundname();
	}
	
	public static Handler getHandler(HoldingInfoActivity activity) {
		return activity.handler;
	}

	public static void applyDividendMethod(HoldingInfoActivity activity) {
		// Updates the cached detail in place and rebinds the fund views, so the new dividend
		// method shows without a reload. It only works for fund holdings, because bindJijinInfo
		// uses the jijin stub's views.
		activity.huoqiPresenter.detail.setDefdividendmethod(activity.dividendMethodIndex);
		activity.huoqiPresenter.detail.setDefdividendmethoddesc(DIVIDEND_METHOD_NAMES[activity.dividendMethodIndex]);
		activity.bindJijinInfo(activity.huoqiPresenter.detail);
	}
	
	/**
	 * 绑定定期页面数据
	 */
	public static void bindDingqiInfo(HoldingInfoActivity activity,MaturityData maturityData){
		// Requires the dingqi stub to be inflated, since dingqiAssetTv, dingqiSumProfitTv and
		// dingqiListView come from it.
		activity.fundNameTv.setText(maturityData.getFundname());
		activity.fundCodeTv.setText(maturityData.getFundcode());
		activity.circleTv.setText(maturityData.getProfitrate());
		activity.circleLabelTv.setText("万份收益");
		activity.dingqiAssetTv.setText(maturityData.getFundvolbalance());
		activity.dingqiSumProfitTv.setText(maturityData.getSumincome());
		activity.dingqiSumProfitTv.setTextColor(activity.getResources().getColor(R.color.font_black_normal));
		activity.dingqiListView.setAdapter(new HoldingPropertyAdapter(activity,activity,maturityData.getMaturityList()));
		activity.bottomLeftTv.setText("预约明细");
		activity.bottomRightTv.setText("购买");
		activity.contentView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 绑定货币页面数据
	 */
	public static void bindHuoqiInfo(HoldingInfoActivity activity,HoldingFundDetail fundDetail){
		activity.fundNameTv.setText(fundDetail.getFundname());
		activity.fundCodeTv.setText(fundDetail.getFundcode());
		activity.circleTv.setText(fundDetail.getProfitrate());
		activity.circleLabelTv.setText("万份收益");
		// getLastprofit returns an Object array: element 0 is cast to the date String and element
		// 1 to the Double amount. Any other element type throws ClassCastException.
		activity.huoqiDateTv.setText((String)fundDetail.getLastprofit()[0]);
		activity.huoqiProfitTv.setText(DisplayUtils.formatSignedTwoDecimals((Double)fundDetail.getLastprofit()[1]));
		// The same Double drives both the formatted text and its colour, so the sign and the
		// colour always agree. The cumulative profit below follows the same pattern.
		activity.huoqiProfitTv.setTextColor(DisplayUtils.colorForChange((Double)fundDetail.getLastprofit()[1]));
		activity.huoqiAssetTv.setText(fundDetail.getFundvolbalance());
		activity.huoqiSumProfitTv.setText(DisplayUtils.formatSignedTwoDecimals(fundDetail.getAddincome()));
		activity.huoqiSumProfitTv.setTextColor(DisplayUtils.colorForChange(fundDetail.getAddincome()));
		activity.bottomLeftTv.setText("赎回");
		activity.bottomRightTv.setText("购买");
		activity.contentView.setVisibility(View.VISIBLE);
	}
	/**
	 * Public entry point to the private bindJijinInfo.
	 */
	public static void refreshJijinInfo(HoldingInfoActivity activity,HoldingFundDetail fundDetail){
		activity.bindJijinInfo(fundDetail);
	}
	/**
	 * 绑定基金页面数据
	 */
	private void bindJijinInfo(HoldingFundDetail fundDetail){
		fundNameTv.setText(fundDetail.getFundname());
		fundCodeTv.setText(fundDetail.getFundcode());
		// Fund type 2 shows the earnings per 10,000 units labelled as such. Every other fund type
		// shows the net value labelled "latest net value".
		if(fundDetail.getFundtype() == 2){
			circleTv.setText(fundDetail.getProfitrate());
			circleLabelTv.setText("万份收益");
		}else{
			circleTv.setText(fundDetail.getNav());
			circleLabelTv.setText("最新净值");
		}
		jijinMarketTv.setText(fundDetail.getFundmarketvalue());
		jijinAddIncomeTv.setText(DisplayUtils.formatSignedTwoDecimals(fundDetail.getAddincome()));
		jijinAddIncomeTv.setTextColor(DisplayUtils.colorForChange(fundDetail.getAddincome()));
		jijinAssetTv.setText(fundDetail.getFundvolbalance());
		jijinAssetAvailableTv.setText(fundDetail.getAvailablevol());
		jijinDividendsTv.setText(fundDetail.getDefdividendmethoddesc());
		bottomLeftTv.setText("赎回");
		bottomRightTv.setText("购买");
		//分红方式这块是判断是否为可以进行分红的基金类型
		if(fundDetail.getDefdividend() == 1){
			jijinDividendsLayout.setVisibility(View.VISIBLE);
		}else {
			jijinDividendsLayout.setVisibility(View.GONE);
		}
		contentView.setVisibility(View.VISIBLE);
	}

	/**
	 * 转投，分红 对话框 
	 */
	public static void showDividendDialog(HoldingInfoActivity activity) {
		// The dialog's callback gets the activity, so a choice made there can reach
		// showTradePasswordDialog and dividendMethodIndex.
		ChangeDivDialog dialog = new ChangeDivDialog(activity);
		dialog.setListener(new HoldingInfoDividendCallback(activity));
		dialog.show();
	}
}
