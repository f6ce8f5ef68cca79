/*
 * Shows one fund's detail screen. onCreate reads the fund code, product type and name from the
 * launching intent, starts a detail request for that code, and binds the layout's views. Once a
 * MoneyFundDetail is delivered, showFundInfo fills the views and reveals the content. The loaded
 * detail stays inside the request object and is read back through currentFundDetail, so the buy
 * path depends on loading having finished. Public static methods that take the activity as a
 * parameter give code outside the class access to its private fields and views; the listener,
 * handler and callback objects are all built with this activity.
 */
package com.zenvivik.ylb.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvivik.ylb.R;

import unnamed.DisplayUtils;
import unnamed.ExitConfirmDialog;
import unnamed.FundDetailRequest;
import unnamed.MoneyFundDetail;
import unnamed.ProductInfoBuyListener;
import unnamed.ProductInfoCallback;
import unnamed.ProductInfoClickListener;
import unnamed.ProductInfoHandler;

/**
 * 基金详情
 */
public class ProductInfoActivity extends BaseActivity {

    /**
     * fundCode is both the request parameter and the extra passed on to BuyActivity; fundName sets
     * the title only when it is present.
     */
    private String fundCode, fundName;
    /**
     * This is -1 when the intent has no "type" extra. Values 0 and 1 make checkProductType true
     * whatever the fund type, and 0 also picks the second risk level for the risk-or-type row.
     */
    private int productType;

    private TextView day7Rate1Text, profitRate1Text, day7Rate2Text,
            profitRate2Text, fundTypeText, riskLevelText, companyText,
            fundNameText, fundCodeText, buyText, feeText, periodText,
            riskOrTypeText, minBuyText, buyNumsText;
    private TextView day7Rate1LabelText, profitRate1LabelText, day7Rate2LabelText,
            profitRate2LabelText, fundTypeLabelText;
    private LinearLayout performanceLayout, baseInfoLayout;
    private View contentView;

    /**
     * Created in onCreate only if still null; its result field holds the loaded detail that
     * currentFundDetail returns.
     */
    private FundDetailRequest dataLoader;

    private View.OnClickListener clickListener = new ProductInfoClickListener(this);

    @SuppressLint("HandlerLeak")
    public Handler handler = new ProductInfoHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ylb_product_info);

        // 获取数据源
        Intent intent = getIntent();
        fundCode = intent.getStringExtra("fundcode");
        productType = intent.getIntExtra("type", -1);
        fundName = intent.getStringExtra("fundname");
        // Without a fund code nothing is requested and the activity finishes. finish() does not
        // return from onCreate, though, so the title and view setup below still run.
        if (fundCode == null) {
            finish();
        } else {
            if (dataLoader == null) {
                dataLoader = new ProductInfoCallback(this, this);
            }

            // The code parameter is put before load() so that it is in place when loading starts.
            dataLoader.putParam("fundcode", fundCode);
            dataLoader.load();
        }

        // 标题
        initTitleBar();
        hideTitleBar();
        if (fundName != null) {
            setTitle(fundName);
        }

        // 初始化视图
        performanceLayout = (LinearLayout) findViewById(R.id.product_info_ly_perfomace);
        baseInfoLayout = (LinearLayout) findViewById(R.id.product_info_ly_base_info);
        buyText = (TextView) findViewById(R.id.product_info_tv_buy);// 购买
        feeText = (TextView) findViewById(R.id.product_info_tv_fee);// 基金费率
        day7Rate1Text = (TextView) findViewById(R.id.product_info_tv_day7profitrate1);// 七日年化收益率
        profitRate1Text = (TextView) findViewById(R.id.product_info_tv_profitrate1);// 万份收益
        day7Rate2Text = (TextView) findViewById(R.id.product_info_tv_day7profitrate2);// 七日年化收益率
        profitRate2Text = (TextView) findViewById(R.id.product_info_tv_profitrate2);// 万份收益
        fundTypeText = (TextView) findViewById(R.id.product_info_tv_fundtype);// 基金类型
        riskLevelText = (TextView) findViewById(R.id.product_info_tv_risklevel);// 风险等级
        companyText = (TextView) findViewById(R.id.product_info_tv_company);// 基金公司
        fundNameText = (TextView) findViewById(R.id.product_info_tv_fundname);// 基金名称
        fundCodeText = (TextView) findViewById(R.id.product_info_tv_fundcode);// 基金代码
        periodText = (TextView) findViewById(R.id.product_info_tv_01);// 到期期限
        riskOrTypeText = (TextView) findViewById(R.id.product_info_tv_02);// 风险等级/基金类型
        minBuyText = (TextView) findViewById(R.id.product_info_tv_03);// 购买起点
        buyNumsText = (TextView) findViewById(R.id.product_info_tv_04);// 购买份数
        day7Rate1LabelText = (TextView) findViewById(R.id.product_info_tv_day7profitrate1_lable);// 七日年化收益率title
        profitRate1LabelText = (TextView) findViewById(R.id.product_info_tv_profitrate1_lable);// 万份收益率title
        day7Rate2LabelText = (TextView) findViewById(R.id.product_info_tv_day7profitrate2_lable);// 七日年化收益率title
        profitRate2LabelText = (TextView) findViewById(R.id.product_info_tv_profitrate2_lable);// 万份收益title
        fundTypeLabelText = (TextView) findViewById(R.id.product_info_tv_fundtype_lable);// 基金类型title
        contentView = findViewById(R.id.product_info_sv_content);// 内容

        // 设置点击事件监听器
        performanceLayout.setOnClickListener(clickListener);
        baseInfoLayout.setOnClickListener(clickListener);
        buyText.setOnClickListener(clickListener);
    }

    public static String getFundName(ProductInfoActivity act) {
        return act.fundName;
    }

    public static String getFundCode(ProductInfoActivity act) {
        return act.fundCode;
    }

    public static MoneyFundDetail getFundDetail(ProductInfoActivity act) {
        return act.currentFundDetail();
    }

    /**
     * Reads straight from the request with no caching or check, so callers see a detail only after
     * the request has stored one.
     */
    private MoneyFundDetail currentFundDetail() {
        return dataLoader.result;
    }

    /**
     * A base fund flag of 1 opens a confirmation dialog, and its listener takes over the buy
     * action. Any other value goes straight to BuyActivity with the fund code and this screen's
     * product type as buy_type, so a missing type arrives there as -1. getBasefund is called on
     * the detail directly, so the detail must already be loaded.
     */
    public static void onBuyClicked(ProductInfoActivity act) {
        MoneyFundDetail detail = act.currentFundDetail();
        if (detail.getBasefund() == 1) {
            ExitConfirmDialog dialog = new ExitConfirmDialog(act, "提示", act
                    .getString(R.string.product_info_ylb_buy_tips), "取消", "立即存款");
            dialog.setListener(new ProductInfoBuyListener(act));
            dialog.show();
        } else {
            Intent intent = new Intent(act, BuyActivity.class);// 购买
            intent.putExtra("fundcode", act.fundCode);
            intent.putExtra("buy_type", act.productType);
            act.startActivity(intent);
        }
    }

    public static void showFundInfo(ProductInfoActivity act, MoneyFundDetail info) {
        act.fundNameText.setText(info.getFundname());
        act.fundCodeText.setText(info.getFundcode());
        // Deposit-style products, where checkProductType is true, show the seven-day yield with a
        // percent sign and the per-ten-thousand profit in both rate rows. Other products show unit
        // NAV, daily change and total NAV instead.
        if (act.checkProductType(info)) {
            act.day7Rate1Text.setText(info.getDay7profitrate() + "%");
            act.profitRate1Text.setText(info.getProfitrate());
            act.day7Rate2Text.setText(info.getDay7profitrate() + "%");
            act.profitRate2Text.setText(info.getProfitrate());
        } else {
            act.day7Rate1Text.setText(info.getNav());
            // The daily rate is formatted to four decimals before the percent sign is appended.
            act.profitRate1Text.setText(DisplayUtils.formatFourDecimals(Double.valueOf(info
                    .getDayrate1())) + "%");
            act.day7Rate2Text.setText(info.getNav());
            act.profitRate2Text.setText(info.getTotalnav());
            // The fixed -1 arguments give the three NAV views the colour colorForChange returns
            // for a negative value; only the daily change is coloured by its own value.
            act.day7Rate1Text.setTextColor(DisplayUtils.colorForChange(-1D));
            act.profitRate1Text.setTextColor(DisplayUtils.colorForChange(info
                    .getDayrate1()));
            act.day7Rate2Text.setTextColor(DisplayUtils.colorForChange(-1D));
            act.profitRate2Text.setTextColor(DisplayUtils.colorForChange(-1D));
        }
        act.fundTypeText.setText(info.getFundtypename());
        act.riskLevelText.setText(info.getRisklevel());
        act.companyText.setText(info.getCompany());
        act.feeText.setText(info.getFee());// 基金费率

        // Example: a productday of 30 fills the period format with 30. A value of 0 or below uses
        // the open-ended text instead.
        if (info.getProductday() > 0) {
            act.periodText.setText(act.getString(R.string.product_day_peroid,
                    info.getProductday()));// 到期期限
        } else {
            act.periodText.setText(act.getString(R.string.product_day_free));// 到期期限
        }
        // Only product type 0 shows the second risk level here. Every other type, including -1,
        // shows the fund type name and also relabels the fund type row.
        if (act.productType == 0) {
            act.riskOrTypeText.setText(info.getRisklevel2());
        } else {
            act.riskOrTypeText.setText(info.getFundtypename());// 基金类型
            act.fundTypeLabelText.setText(R.string.product_fund_type);
        }

        // Labels are rewritten only for the NAV case; deposit-style products keep the labels from
        // the layout.
        if (!act.checkProductType(info)) { // 基金 显示净值和总净值
            act.day7Rate1LabelText.setText(R.string.product_new_nav); // 单位日净值
            act.profitRate1LabelText.setText(R.string.product_day_rate);
            act.day7Rate2LabelText.setText(R.string.product_new_nav); // 单位日净值
            act.profitRate2LabelText.setText(R.string.product_sum_nav);// 总净值
        }

        act.minBuyText.setText(act.getString(R.string.product_buy_min,
                info.getBuymin()));// 购买起点
        act.buyNumsText.setText(act.getString(R.string.product_buy_nums,
                info.getBuynum()));// 份数
        act.contentView.setVisibility(View.VISIBLE);// 显示数据

        // Values other than 1 and 0 leave the button's enabled state as it was.
        if (info.getCanbuy() == 1) {
            act.buyText.setEnabled(true); // 可购买
        } else if (info.getCanbuy() == 0) {
            act.buyText.setEnabled(false); // 不可购买
        }
    }

    /**
     * Runs the same test as checkProductType, for callers outside the class.
     */
    public static boolean isDepositProduct(ProductInfoActivity act,
            MoneyFundDetail info) {
        return act.checkProductType(info);
    }

    /**
     * Example: productType -1 with fundtype 2 gives true. productType 2 with fundtype 1 gives
     * false, so the NAV layout is used.
     */
    private boolean checkProductType(MoneyFundDetail info) {
        return productType == 0 || productType == 1 || info.getFundtype() == 2;
    }

}
