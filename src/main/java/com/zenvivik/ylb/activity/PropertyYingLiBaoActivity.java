/*
 * Shows the account summary screen. onCreate builds the summary request and loads it with the
 * user's id and session, registers a refresh receiver, and wires clicks and swipe-to-refresh.
 * showYingLiBaoInfo writes the totals, last-period profit, yields and trading count, then reveals
 * the content and enables the detail view, which stays disabled until then. markNeedsRefresh sets
 * a flag that makes onResume reload once, and reloadData reloads immediately with showload off.
 */
package com.zenvivik.ylb.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.widget.SwipeRefreshLayout;

import unnamed.AccountIndexPresenter;
import unnamed.AccountSummary;
import unnamed.ChineseAmountFormatter;
import unnamed.DisplayUtils;
import unnamed.PropertyYingLiBaoCallback;
import unnamed.PropertyYingLiBaoClickListener;
import unnamed.PropertyYingLiBaoHandler;
import unnamed.PropertyYingLiBaoRefreshListener;
import unnamed.PropertyYingLiBaoRefreshReceiver;
import unnamed.UserInfo;

public class PropertyYingLiBaoActivity extends BaseActivity {

    /**
     * Created once in onCreate and reused for every reload; loadData puts fresh user parameters on
     * it each time.
     */
    private AccountIndexPresenter dataLoader;
    private Handler handler = new PropertyYingLiBaoHandler(this);
    /**
     * volatile, so a write made on another thread is visible to onResume.
     */
    private volatile boolean needsRefresh = false;
    private PropertyYingLiBaoRefreshReceiver refreshReceiver;
    /**
     * These views have no access modifier, so classes in this package can use them directly.
     */
    LinearLayout incomeLayout, tradeRecordLayout;
    TextView depositPlanText, bottomLeftText, bottomRightText;
    private TextView
        allAssetText,//总资产
        allProfitText,//总收益
        lastProfitDateText,//收益(元)
        lastProfitText,//上期收益
        day7RateText,//七日年化
        profitText,
        tradingText;//交易中
    private View contentView, detailView;
    private SwipeRefreshLayout refreshLayout;

    private View.OnClickListener clickListener = new PropertyYingLiBaoClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ylb_activity_property_yinglibao);

        if(dataLoader == null) {
            dataLoader = new PropertyYingLiBaoCallback(this, this);
        }
        // Loading starts before the views are looked up below.
        loadData(true);

        refreshReceiver = new PropertyYingLiBaoRefreshReceiver(this);
        IntentFilter filter = new IntentFilter("com.zenvivik.ylb.action.refresh");
        // Registered here unconditionally and unregistered in onDestroy in every case, so the two
        // calls always stay paired.
        this.registerReceiver(refreshReceiver, filter);

        //标题
        initTitleBar();
        hideTitleBar();
        setTitle("盈利宝");

        incomeLayout = (LinearLayout) findViewById(R.id.yinglibao_ly_income);// 上期收益
        tradeRecordLayout = (LinearLayout) findViewById(R.id.yinglibao_ly_trade_record);//交易记录
        depositPlanText = (TextView) findViewById(R.id.yinglibao_tv_deposit_plan);//存款计划
        bottomLeftText = (TextView) findViewById(R.id.yinglibao_tv_bottom_left);
        bottomRightText = (TextView) findViewById(R.id.yinglibao_tv_bottom_right);
        allAssetText = (TextView) findViewById(R.id.yinglibao_tv_all_asset);//总资产
        allProfitText = (TextView) findViewById(R.id.yinglibao_tv_all_profit);//总收益
        lastProfitDateText = (TextView) findViewById(R.id.yinglibao_tv_lastprofit_date);//上期收益日期，格式：XX.XX收益(元)
        lastProfitText = (TextView) findViewById(R.id.yinglibao_tv_lastprofit);//上期收益
        day7RateText = (TextView) findViewById(R.id.yinglibao_tv_day7profitrate);//七日年化
        profitText = (TextView) findViewById(R.id.yinglibao_tv_profit);//万份收益
        tradingText = (TextView) findViewById(R.id.yinglibao_tv_trading);//交易中
        contentView = findViewById(R.id.yinglibao_ly_content);
        detailView = findViewById(R.id.yinglibao_ly_detail);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);

        //设置点击事件处理类
        incomeLayout.setOnClickListener(clickListener);
        depositPlanText.setOnClickListener(clickListener);
        bottomLeftText.setOnClickListener(clickListener);
        bottomRightText.setOnClickListener(clickListener);
        tradeRecordLayout.setOnClickListener(clickListener);
        detailView.setOnClickListener(clickListener);
        refreshLayout.setOnRefreshListener(new PropertyYingLiBaoRefreshListener(this));

        //在没有用户信息前不允许点击明细
        detailView.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so if it is set again meanwhile, it is handled on
        // the next resume.
        if(needsRefresh) {
            needsRefresh = false;
            loadData(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        this.unregisterReceiver(refreshReceiver);
    }

    public static SwipeRefreshLayout getRefreshLayout(PropertyYingLiBaoActivity act) {
        return act.refreshLayout;
    }

    public static AccountIndexPresenter getDataLoader(PropertyYingLiBaoActivity act) {
        return act.dataLoader;
    }

    public static void markNeedsRefresh(PropertyYingLiBaoActivity act, boolean flag) {
        act.needsRefresh = flag;
    }

    /**
     * Calls loadData with false, so this reload runs with showload off.
     */
    public static void reloadData(PropertyYingLiBaoActivity act, boolean showload) {
        act.loadData(false);
    }

    /**
     * The user id and session id are read from UserInfo on every call, so each reload uses the
     * current session.
     */
    private void loadData(boolean showload) {
        dataLoader.putParam("userid", UserInfo.getInstance().getUserid());
        dataLoader.putParam("sessionid", UserInfo.getInstance().getSessionid());
        dataLoader.reload(showload);
    }

    public static Handler getHandler(PropertyYingLiBaoActivity act) {
        return act.handler;
    }

    public static void showYingLiBaoInfo(PropertyYingLiBaoActivity act, AccountSummary result) {
        //更新小金宝状态
        act.app.setFundList(result.getXjbinfo());
        //总本金
        act.allAssetText.setText(DisplayUtils.formatTwoDecimals(result.getCashtotal()));
        //总收益
        act.allProfitText.setText(DisplayUtils.formatSignedTwoDecimals(result.getCashincome()));
        //根据盈亏设置字体颜色
        act.allProfitText.setTextColor(DisplayUtils.colorForChange(result.getCashincome()));
        //上期收益日期和金额
        if(result.getLastprofit() != null) {
            // getLastprofit returns an array whose first entry is cast to the date text and whose
            // second is cast to the Double amount. Either cast throws ClassCastException if the
            // entry has another type.
            act.lastProfitDateText.setText((String) result.getLastprofit()[0] + "收益(元)");
            act.lastProfitText.setText(DisplayUtils.formatSignedTwoDecimals((Double) result.getLastprofit()[1]));
            act.lastProfitText.setTextColor(DisplayUtils.colorForChange((Double) result.getLastprofit()[1]));
        } else {
            // Without a last-period entry only the label is reset; the amount text and its colour
            // keep whatever they showed before.
            act.lastProfitDateText.setText("收益(元)");
        }
        //七日年化
        act.day7RateText.setText(ChineseAmountFormatter.formatWithPrecision(result.getAccountyield(), 3, false) + "%");
        //万份收益
        act.profitText.setText(ChineseAmountFormatter.formatWithPrecision(result.getProfitrate(), 3, false));
        //交易中
        if(result.getTradingcount() > 0) {
            act.tradingText.setVisibility(View.VISIBLE);
            // Example: a trading count of 2 shows "2交易中".
            act.tradingText.setText(result.getTradingcount() + "交易中");
        } else {
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            act.tradingText.setVisibility(View.INVISIBLE);
        }

        act.contentView.setVisibility(View.VISIBLE);

        //有用户信息后即可点击明细
        act.detailView.setEnabled(true);
    }
}
