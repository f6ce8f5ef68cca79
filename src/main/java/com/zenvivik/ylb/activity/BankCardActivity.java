/*
 * Shows the signed-in user's bound bank cards in a pull-to-refresh list and sends the "need a
 * card" row either to card binding or to real-name completion. onCreate builds the views through
 * initView, then creates the BankListRequest (as a BankCardRequestCallback) and the logo loader,
 * and starts a load with the current user id and session id. The public static helpers take the
 * activity as an argument and read or write its private fields for other classes. showBankCards
 * writes straight into the list and refresh layout, so initView must have run before any data
 * arrives.
 */
package com.zenvivik.ylb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.widget.SwipeRefreshLayout;

import java.util.HashMap;

import unnamed.BankCardRefreshListener;
import unnamed.BankCardData;
import unnamed.BankCardHandler;
import unnamed.BankCardListAdapter;
import unnamed.BankCardRequestCallback;
import unnamed.BankListRequest;
import unnamed.BankLogoLoader;
import unnamed.UserInfo;

public class BankCardActivity extends BaseActivity implements View.OnClickListener {

    private BankListRequest bankCardRequest;
    private BankCardListAdapter bankCardAdapter;
    private BankLogoLoader bankLogoLoader;
    /*
     * 需要绑定银行卡文本的和布局
     */
    private LinearLayout needBankCardLayout;
    /*
     * 银行卡列表
     */
    private ListView bankCardList;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Created by the field initializer, so the handler exists before onCreate runs.
     */
    private Handler handler = new BankCardHandler(BankCardActivity.this);
    /**
     * Filled in initView from the application's bank icon map, keyed by string with an int value.
     */
    private HashMap<String, Integer> bankIdMap;

    public static BankLogoLoader getBankLogoLoader(BankCardActivity bankCardActivity) {
        return bankCardActivity.bankLogoLoader;
    }

    public static HashMap<String, Integer> getBankIdMap(BankCardActivity bankCardActivity) {
        return bankCardActivity.bankIdMap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ylb_activity_bank_card);
        // Must come after super.onCreate, because initView reads app, which BaseActivity.onCreate
        // assigns.
        initView(BankCardActivity.this);

        // The null checks keep objects that already exist; on a fresh activity both are always
        // created here.
        if (bankCardRequest == null) {
            bankCardRequest = new BankCardRequestCallback(BankCardActivity.this, BankCardActivity.this);
        }
        if (bankLogoLoader == null) {
            bankLogoLoader = new BankLogoLoader(BankCardActivity.this);
        }

        // The first load passes true for checkLogin; reloadBankCards always passes false.
        loadBankCards(true);
    }

    public static void initView(BankCardActivity bankCardActivity) {
        bankCardActivity.initTitleBar();
        bankCardActivity.hideTitleBar();
        bankCardActivity.setTitle("我的银行卡");
        bankCardActivity.bankIdMap = bankCardActivity.app.getBankIcons();
        bankCardActivity.bankCardList = (ListView) bankCardActivity.findViewById(R.id.bank_card_list);
        bankCardActivity.refreshLayout = (SwipeRefreshLayout) bankCardActivity.findViewById(R.id.refresh);
        bankCardActivity.needBankCardLayout = (LinearLayout) bankCardActivity.findViewById(R.id.tv_need_bank_card);
        bankCardActivity.needBankCardLayout.setOnClickListener(bankCardActivity);
        bankCardActivity.refreshLayout.setOnRefreshListener(new BankCardRefreshListener(bankCardActivity));
        // 添加头部和脚部
        View header = new View(bankCardActivity);
        // A zero-height header adds a header row to the list that takes no visible space; the
        // footer is a plain View with default parameters.
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        bankCardActivity.bankCardList.addHeaderView(header);
        bankCardActivity.bankCardList.addFooterView(new View(bankCardActivity));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_need_bank_card:
                // A value of 0 goes straight to card binding and finishes this screen, so Back
                // does not return to the card list; any other value opens the real-name update
                // screen and keeps this activity on the stack.
                if (UserInfo.getInstance().getNeedidnumber()==0) {
                    Intent intent = new Intent(BankCardActivity.this, BoundCardOfBankActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    Intent intent = new Intent(this, UpdateUserInfoActivity.class);
                    intent.putExtra("BUNDLE_PARAM_UPDATE_TYPE", UpdateUserInfoActivity.UPDATE_TYPE_REALNAME);
                    startActivity(intent);
                }
                break;

            default:
                break;
        }
    }

    public static void reloadBankCards(BankCardActivity bankCardActivity, boolean loadCache) {
        bankCardActivity.loadBankCards(false);
    }

    private void loadBankCards(boolean checkLogin) {
        // User id and session id are read from UserInfo on every load, so each refresh sends the
        // current session values.
        bankCardRequest.setUserParams(new String[]{UserInfo.getInstance().getUserid(), UserInfo.getInstance().getSessionid()});
        bankCardRequest.refresh(checkLogin);
    }

    public static Handler getHandler(BankCardActivity bankCardActivity) {
        return bankCardActivity.handler;
    }

    public static void showBankCards(BankCardActivity bankCardActivity, BankCardData data) {
        // A new adapter replaces the old one each time, so the whole list is rebuilt from
        // data.getBankList().
        bankCardActivity.bankCardAdapter = new BankCardListAdapter(bankCardActivity, bankCardActivity, data.getBankList());
        bankCardActivity.bankCardList.setAdapter(bankCardActivity.bankCardAdapter);
        // Ends the pull-to-refresh state once the new cards are in the list.
        bankCardActivity.refreshLayout.finishRefreshing();
    }
}
