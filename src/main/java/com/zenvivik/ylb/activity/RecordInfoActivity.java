/*
 * Shows one trade record. onCreate requests the record for the "tradeid" extra with the user's id
 * and session, and binds the views. showTradeDetail fills the trade name, the optional status and
 * amount sections, and a list of items, then reveals the content. setItemIcon later updates a
 * single item's icon by index and refreshes the list, so it depends on showTradeDetail having
 * created the adapter first.
 */
package com.zenvivik.ylb.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvivik.ylb.R;

import unnamed.BankLogoLoader;
import unnamed.RecordInfoAdapter;
import unnamed.RecordInfoCallback;
import unnamed.RecordInfoHandler;
import unnamed.RecordItem;
import unnamed.TradeInfoPresenter;
import unnamed.TradeRecordDetail;
import unnamed.UserInfo;

/**
 * 记录详情
 */
public class RecordInfoActivity extends BaseActivity {

    private TextView tradeNameText, tradeStateText, tradeReasonText, tradeValueText, tradeValueLabelText, tradeValueUnitText;// 交易行为、交易状态、交易理由、交易金额等

    private View contentView, stateLayout, valueLayout;// 内容、状态、数额隐藏View

    private ListView itemListView;// 下方ListView
    /**
     * Kept in a field so that setItemIcon can notify it after changing an item.
     */
    private RecordInfoAdapter itemAdapter; // 下方ListView
    private TradeInfoPresenter detailLoader;// 加载器

    /**
     * This is -1 when the intent has no "tradeid" extra; the value is still sent, as the string
     * "-1".
     */
    private int tradeId;// 交易ID

    /**
     * Created once and handed out through getBankLogoLoader.
     */
    private BankLogoLoader bankLogoLoader;

    public Handler handler = new RecordInfoHandler(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ylb_activity_record_info);

        tradeId = getIntent().getIntExtra("tradeid", -1);

        if(detailLoader == null) {
            detailLoader = new RecordInfoCallback(this, this);
        }

        if(bankLogoLoader == null) {
            bankLogoLoader = new BankLogoLoader(this);
        }

        detailLoader.putParam("userid", UserInfo.getInstance().getUserid());
        detailLoader.putParam("sessionid", UserInfo.getInstance().getSessionid());
        // Concatenating with "" turns the int into its decimal string; for example, 42 becomes
        // "42".
        detailLoader.putParam("tradeid", tradeId+"");
        
        // Loading starts before the views are looked up below.
        detailLoader.load();

        // 头部
        initTitleBar();
        hideTitleBar();
        setTitle("记录详情");

        itemListView = (ListView) findViewById(R.id.record_info_list_bottom);// 底部清单
        tradeNameText = (TextView) findViewById(R.id.record_info_tv_trade_name);// 交易行为
        tradeStateText = (TextView) findViewById(R.id.record_info_tv_trade_state);// 交易状态
        tradeReasonText = (TextView) findViewById(R.id.record_info_tv_trade_reason);// 交易理由
        tradeValueText = (TextView) findViewById(R.id.record_info_tv_trade_value);// 交易操作金额
        tradeValueLabelText = (TextView) findViewById(R.id.record_info_tv_trade_value_lable);// 金额标题
        tradeValueUnitText = (TextView) findViewById(R.id.record_info_tv_trade_value_unit);// 金额单位
        contentView = findViewById(R.id.trade_info_sv_content);
        stateLayout = findViewById(R.id.record_info_ly_state);// 状态隐藏View
        valueLayout = findViewById(R.id.record_info_ly_value);// 数额隐藏View
    }

    public static BankLogoLoader getBankLogoLoader(RecordInfoActivity act) {
        return act.bankLogoLoader;
    }
    
    public static void showTradeDetail(RecordInfoActivity act, TradeRecordDetail info) {
        act.tradeNameText.setText(info.getTradename());
        
        // Any value other than 1 removes the whole status row with GONE, so it takes no space.
        if(info.getDisplaystatus() == 1) { //有交易状态显示
            act.tradeStateText.setText(info.getStatusName());
            act.tradeReasonText.setText(info.getAfterstatus());
            Drawable stateIcon = null;
            // Status "1", "-1" and "0" pick success, failure and in-progress icons; any other
            // status leaves stateIcon null, which clears the left icon.
            if(info.getStatus().equals("1")){
                stateIcon = act.getResources().getDrawable(R.drawable.icon_trade_success);
            } else if(info.getStatus().equals("-1")){
                stateIcon = act.getResources().getDrawable(R.drawable.icon_trade_failure);
            } else if(info.getStatus().equals("0"))  {
                stateIcon = act.getResources().getDrawable(R.drawable.icon_trading);
            }
            // Passing null for the other three sides leaves at most a left icon.
            act.tradeStateText.setCompoundDrawablesWithIntrinsicBounds(stateIcon, null, null, null);
        } else {
            act.stateLayout.setVisibility(View.GONE);
        }
        
        // The amount is shown only when the flag is 1. The label comes from getBeforeamount and
        // the unit from getUnit; any other value removes the row.
        if(info.getDisplaytradevalue() == 1) {
            act.tradeValueLabelText.setText(info.getBeforeamount());
            act.tradeValueText.setText(info.getStringAmount());
            act.tradeValueUnitText.setText(info.getUnit());
        } else {
            act.valueLayout.setVisibility(View.GONE);
        }

        act.itemAdapter = new RecordInfoAdapter(act, act, info.getItems());

        act.itemListView.setAdapter(act.itemAdapter);

        act.contentView.setVisibility(View.VISIBLE);
    }

    public static void setItemIcon(RecordInfoActivity act, Bitmap bitmap, int serialNum) {
        // serialNum indexes the items held by the loader's tradeInfo, not the adapter. An index
        // outside that list throws IndexOutOfBoundsException.
        RecordItem item = act.detailLoader.tradeInfo.getItems().get(serialNum);
        item.setIconDrawable(new BitmapDrawable(bitmap));
        // notifyDataSetChanged makes the list redraw so that the new icon appears.
        act.itemAdapter.notifyDataSetChanged();
    }

}
