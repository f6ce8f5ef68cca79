/*
 * Shows a list of funds to pick for a deposit or a withdrawal, chosen by the PARAM_TYPE extra. The
 * list either comes ready in the intent and goes straight to the handler as message 0, or is
 * loaded by a presenter for the current user. The handler and adapter classes then call back into
 * the static methods to store and bind it. Picking a fund either returns its index to the caller
 * or opens DepositActivity or WithdrawActivity; a successful result from those closes this screen
 * too.
 */
package com.zenvivik.ylb.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zenvivik.ylb.R;

import java.util.List;

import unnamed.YinglibaoSelectHandler;
import unnamed.YinglibaoSelectCallback;
import unnamed.YinglibaoSelectAdapter;
import unnamed.UserInfo;
import unnamed.XjbFundInfoPresenter;
import unnamed.XjbFundInfo;

/**基金选择界面
 * 
 */
public class YinglibaoSelectActivity extends BaseActivity  {
    
    /**
     * Intent keys; without PARAM_TYPE the screen runs in deposit mode.
     */
    public static final String PARAM_FUND = "yinglibao_select_funds";
    public static final String PARAM_TYPE = "yinglibao_select_type";
    public static final int PARAM_TYPE_DEPOSIT_FUND = 0;
    public static final int PARAM_TYPE_WITHDRAW_FUND = 1;

    // ============================== 控件 ==============================
    private ListView fundListView;
    private View labelView;

    // ============================== 数据 ==============================
    private YinglibaoSelectAdapter fundAdapter;
    /**
     * Preselected row from the yinglibao_fund_select_index extra, 0 when absent; bindAdapter
     * applies it whenever it builds an adapter.
     */
    private int selectedIndex;
    private XjbFundInfoPresenter fundPresenter;
    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new YinglibaoSelectHandler(YinglibaoSelectActivity.this);
    private List<XjbFundInfo> funds;
    private int selectType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ylb_activity_yinglibao_select);

        // 接参
        Intent intent = getIntent();
        selectType = intent.getIntExtra(PARAM_TYPE, PARAM_TYPE_DEPOSIT_FUND);
        funds = intent.getParcelableArrayListExtra(PARAM_FUND);
        selectedIndex = intent.getIntExtra("yinglibao_fund_select_index", 0);

        // 查询数据
        if (funds != null) {
            // 刷新列表
            uiHandler.obtainMessage(
                    0, funds).sendToTarget();
        } else {
            // 请求数据
            fundPresenter  = new YinglibaoSelectCallback(this, this);
            fundPresenter.setParams(new String[]{UserInfo.getInstance().getUserid(),
                    UserInfo.getInstance().getSessionid()});
            // Withdrawals load through loadUserFundInfo; only the deposit branch sets the
            // presenter's path before load.
            if (selectType == PARAM_TYPE_WITHDRAW_FUND) {
                // 取款
                fundPresenter.loadUserFundInfo();
            } else {
                // 存款
                fundPresenter.path = "/api/fund/xjbfundinfo";
                fundPresenter.load();
            }
        }
        
        // 标题
        initTitleBar();
        hideTitleBar();
        
        // 控件
        fundListView = (ListView)findViewById(R.id.yinglibao_select_list);
        labelView = findViewById(R.id.yinglibao_ly_lable);

        // 补差
        View footer = new View(this);
        // Zero-height footer, plus a zero-height header in deposit mode, so neither adds visible
        // space. A header takes ListView position 0, so in deposit mode ListView positions run one
        // ahead of adapter indexes.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0);
        footer.setLayoutParams(lp);
        fundListView.addFooterView(footer);
        if (selectType == PARAM_TYPE_WITHDRAW_FUND) {
            setTitle("选择取款基金");
            labelView.setVisibility(View.VISIBLE);
        } else {
            setTitle("选择存款基金");
            View header = new View(this);
            header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
            fundListView.addHeaderView(header);
        }
    }

    public static void setFunds(YinglibaoSelectActivity instance, List<XjbFundInfo> funds) {
        instance.funds = funds;
    }
    
    public static Handler getUiHandler(YinglibaoSelectActivity instance) {
        return instance.uiHandler;
    }
    
    /**
     * Replaces any earlier adapter and reapplies selectedIndex, so the preselection holds every
     * time a list is bound.
     */
    public static void bindAdapter(YinglibaoSelectActivity instance, List<XjbFundInfo> data) {
        // 设置列表适配器
        instance.fundAdapter = new YinglibaoSelectAdapter(instance, instance, data);
        instance.fundAdapter.setSelected(instance.selectedIndex);
        instance.fundListView.setAdapter(instance.fundAdapter);
    }
    
    public static int getSelectType(YinglibaoSelectActivity instance) {
        return instance.selectType;
    }
    
    /**
     * Both open methods use the fundcode and fundname keys that WithdrawActivity reads in
     * onCreate, and request code 0, which onActivityResult watches.
     */
    public static void openDeposit(
            YinglibaoSelectActivity instance, String fundCode, String fundName) {
        // 存款
        Intent intent = new Intent(instance, DepositActivity.class);
        intent.putExtra("fundcode", fundCode);
        intent.putExtra("fundname", fundName);
        instance.startActivityForResult(intent, 0);
    }
    
    public static void openWithdraw(
            YinglibaoSelectActivity instance, String fundCode, String fundName) {
        // 取款
        Intent intent = new Intent(instance, WithdrawActivity.class);
        intent.putExtra("fundcode", fundCode);
        intent.putExtra("fundname", fundName);
        instance.startActivityForResult(intent, 0);
    }

    /**
     * Ends the picker with RESULT_OK and the chosen index under the same key it was read from at
     * start.
     */
    public static void returnSelectedIndex(YinglibaoSelectActivity instance, int index) {
        Intent back = new Intent();
        back.putExtra("yinglibao_fund_select_index", index);
        instance.setResult(RESULT_OK, back);
        instance.finish();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK for request 0 from the deposit or withdraw screen closes this picker as well,
        // so the user skips past it; any other result leaves it open.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            finish();
        }
    }
    
}
