/*
 * Shows the user's holdings for one wealth-product category, chosen by the "licai_type" extra.
 * Type 0 uses a holdings request; 1 and every other non-negative value share one request, switched
 * to the current-product mode or the fund mode. A negative or missing type finishes the activity
 * and skips both loading and the refresh receiver. Results are applied through showMoneyInfo or
 * showFundInfo, which fill the totals, the trading count and the list, then reveal the content.
 * markNeedsRefresh sets a flag that onResume checks, reloading the same category once and then
 * clearing it.
 */
package com.zenvivik.ylb.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.widget.TiledListView;

import unnamed.DisplayUtils;
import unnamed.FundHomePresenter;
import unnamed.FundListAdapter;
import unnamed.FundListData;
import unnamed.MoneyData;
import unnamed.MoneyHomePresenter;
import unnamed.PropertyLiCaiClickListener;
import unnamed.PropertyLiCaiHandler;
import unnamed.PropertyLiCaiHoldingCallback;
import unnamed.PropertyLiCaiRefreshReceiver;
import unnamed.PropertyLiCaiTradeCallback;
import unnamed.UserInfo;

/**
 * 资产 - 理财栏
 */
public class PropertyLiCaiActivity extends BaseActivity {
    /**
     * Also passed unchanged as redeem_type and buy_type when RedeemActivity or BuyActivity is
     * opened.
     */
    private int licaiType;// 理财产品类型 0-定期 1-活期 其他-基金

    private TextView tradingText;// 交易中
    private TextView allAssetText;// 总资产
    private TextView allProfitText;// 总收益
    private TiledListView tradeList;// 理财列表
    private LinearLayout tradeLogLayout;// 交易日志
    private View contentView;// 内容
    private View emptyView;// 空列表

    /**
     * Only one of the two loaders is created, depending on licaiType; the other stays null.
     */
    private MoneyHomePresenter fixedLoader;// 定期理财
    private FundHomePresenter licaiLoader;// 活期理财和基金理财

    private PropertyLiCaiRefreshReceiver refreshReceiver;
    /**
     * volatile, so a write made on another thread is seen by onResume on the main thread.
     */
    private volatile boolean needsRefresh = false;
    /**
     * Stored and read only through the static accessors; nothing inside this class uses it.
     */
    private String pendingCode;

    private View.OnClickListener clickListener = new PropertyLiCaiClickListener(
            this);

    private Handler handler = new PropertyLiCaiHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ylb_activity_property_licai);

        Intent intent = this.getIntent();
        // With a null intent, licaiType keeps its default of 0 and the screen behaves as
        // fixed-term.
        if (intent != null) {
            licaiType = intent.getIntExtra("licai_type", -1);
        }

        if (licaiType < 0) {
            finish();
        } else {
            if (licaiType == 0) {// 定期理财
                fixedLoader = new PropertyLiCaiHoldingCallback(this, this);

                // The holdings request takes the user id and session id by position, in that
                // order.
                fixedLoader.putUserParams(new String[] {
                        UserInfo.getInstance().getUserid(),
                        UserInfo.getInstance().getSessionid()
                        });
                fixedLoader.load();
            } else { // 活期理财和基金理财
                licaiLoader = new PropertyLiCaiTradeCallback(this, this);

                licaiLoader.putParam("userid", UserInfo.getInstance().getUserid());
                licaiLoader.putParam("sessionid", UserInfo.getInstance().getSessionid());
                // Both branches share the user parameters put just above; the switch call selects
                // the loader's mode.
                if (licaiType == 1) { // 活期理财
                    licaiLoader.switchToProlive();
                } else { // 基金理财／基金产品
                    licaiLoader.switchToFundHome();
                }
            }

            // Registered only for a valid type, which is why onDestroy checks for null before
            // unregistering.
            refreshReceiver = new PropertyLiCaiRefreshReceiver(this);
            IntentFilter filter = new IntentFilter("com.zenvivik.ylb.action.refresh");
            this.registerReceiver(refreshReceiver, filter);
        }

        // 根据产品类型设置标题
        initTitleBar();
        hideTitleBar();
        // A negative type also reaches this chain and gets the fund title, even though the
        // activity is already finishing.
        if (licaiType == 0) { // 定期理财
            setTitle("定期理财");
        } else if (licaiType == 1) { // 活期理财
            setTitle("活期理财");
        } else { // 基金理财
            setTitle("基金理财");
        }

        tradeLogLayout = (LinearLayout) findViewById(R.id.licai_ly_trade_log);// 交易日志

        allAssetText = (TextView) findViewById(R.id.licai_tv_all_asset);// 总资产
        allProfitText = (TextView) findViewById(R.id.licai_tv_all_profit);// 总收益
        tradingText = (TextView) findViewById(R.id.licai_tv_trading);// 交易中

        tradeList = (TiledListView) findViewById(R.id.licai_list_view); // 理财列表
        contentView = findViewById(R.id.property_licai_sv_content); // 内容
        emptyView = findViewById(R.id.licai_empty); // 空列表

        // 设置交易记录的点击事件
        tradeLogLayout.setOnClickListener(clickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so if it is set again during the reload, that
        // request waits for the following resume.
        if (needsRefresh) {
            needsRefresh = false;
            if (licaiType == 0) { // 定期理财
                // The fixed-term branch puts the current user id and session id again. The other
                // branches reuse the parameters put in onCreate.
                fixedLoader.putUserParams(new String[] {
                        UserInfo.getInstance().getUserid(),
                        UserInfo.getInstance().getSessionid()
                        });
                fixedLoader.load();
            } else if (licaiType == 1) { // 活期理财
                licaiLoader.switchToProlive();
            } else { // 基金理财／基金产品
                licaiLoader.switchToFundHome();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 类型无效时未注册广播
        if (refreshReceiver != null) {
            this.unregisterReceiver(refreshReceiver);
        }
    }

    public static int getLicaiType(PropertyLiCaiActivity act) {
        return act.licaiType;
    }

    /**
     * Sets the flag as given; the reload waits for the next onResume rather than running at once.
     */
    public static void markNeedsRefresh(PropertyLiCaiActivity act, boolean flag) {
        act.needsRefresh = flag;
    }

    public static void setPendingCode(PropertyLiCaiActivity act, String code) {
        act.pendingCode = code;
    }

    public static String getPendingCode(PropertyLiCaiActivity act) {
        return act.pendingCode;
    }

    public static Handler getHandler(PropertyLiCaiActivity act) {
        return act.handler;
    }

    /**
     * Both show methods write the same views; this one reads MoneyData, and showFundInfo reads
     * FundListData.
     */
    public static void showMoneyInfo(PropertyLiCaiActivity act,
            MoneyData result) {
        act.allAssetText.setText(DisplayUtils.formatTwoDecimals(result
                .getMoneyAsset()));// 总资产
        act.allProfitText.setText(DisplayUtils.formatSignedTwoDecimals(result
                .getMoneyProfit()));// 总收益
        act.allProfitText.setTextColor(DisplayUtils.colorForChange(result
                .getMoneyProfit()));// 根据涨跌设置字体颜色
        // A trading count of zero or below clears the text rather than hiding the view.
        if (result.getTradingcount() > 0) { // 交易的数量
            act.tradingText.setText(act.getString(R.string.property_licai_trading,
                    result.getTradingcount()));
        } else {
            act.tradingText.setText("");
        }

        act.tradeList.setAdapter(new FundListAdapter(act, act, result
                .getMoneyList()));

        act.tradeList.setEmptyView(act.emptyView);
        act.contentView.setVisibility(View.VISIBLE);
    }

    public static void showFundInfo(PropertyLiCaiActivity act,
            FundListData result) {

        act.allAssetText.setText(DisplayUtils.formatTwoDecimals(result
                .getFundAsset()));// 总资产
        act.allProfitText.setText(DisplayUtils.formatSignedTwoDecimals(result
                .getFundProfit()));// 总收益
        act.allProfitText.setTextColor(DisplayUtils.colorForChange(result
                .getFundProfit()));
        if (result.getTradingcount() > 0) {
            act.tradingText.setText(act.getString(R.string.property_licai_trading,
                    result.getTradingcount()));
        } else {
            act.tradingText.setText("");
        }

        act.tradeList.setAdapter(new FundListAdapter(act, act, result.getFundList()));
        act.tradeList.setEmptyView(act.emptyView);
        act.contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Example: opened from the current-product screen (type 1), the redeem screen receives a
     * redeem_type of 1.
     */
    public static void openRedeem(PropertyLiCaiActivity act, String code) {
        Intent intent = new Intent(act, RedeemActivity.class);
        intent.putExtra("fundcode", code);
        intent.putExtra("redeem_type", act.licaiType);
        act.startActivity(intent);
    }

    public static void openBuy(PropertyLiCaiActivity act, String code) {
        Intent intent = new Intent(act, BuyActivity.class);// 购买
        intent.putExtra("fundcode", code);
        intent.putExtra("buy_type", act.licaiType);
        act.startActivity(intent);
    }
}
