/*
 * Lets the user pick a bank card or a fund-asset entry for a money operation and returns the
 * choice to the caller through setResult. The intent supplies the operation type, the currently
 * selected index, a fund code and an optional list of XjbFundInfo. Types 0 and 1 load recharge
 * banks and type 2 loads take banks for the fund code; their data arrives through showBankCards,
 * which builds the rows with buildBankItems. Types 3 to 5 show the application's loan list
 * directly after decorateItems adds section tips and messages. selectItem packs the chosen row
 * into the result intent and finishes.
 */
package com.zenvivik.ylb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenvivik.ylb.MyApplication;
import com.zenvivik.ylb.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BankCard;
import unnamed.BankCardData;
import unnamed.BankLogoLoader;
import unnamed.BankListRequest;
import unnamed.BankSelectAdapter;
import unnamed.BankSelectCallback;
import unnamed.BankSelectHandler;
import unnamed.BuyOrderInfo;
import unnamed.OpenBoundCardListener;
import unnamed.UserInfo;
import unnamed.XjbFundInfo;

public class BankSelectActivity extends BaseActivity {

    private BankListRequest bankSelectRequest;
    private ListView bankSelectList;
    private BankSelectAdapter bankSelectAdapter;
    private BankLogoLoader bankLogoLoader;
    private LinearLayout depositCardLayout; // 添加银行卡item
    private Handler handler = new BankSelectHandler(BankSelectActivity.this);
    /**
     * Row to highlight, taken from the intent (default 0); selectItem only acts when the tapped
     * index differs from it.
     */
    private int selectedIndex;
    /**
     * In code, values 0 to 2 start a network load in onCreate, while 3 to 5 use the application's
     * loan list instead.
     */
    private int bankType; // 充值银行还是取现盈利宝 0 ，1 ，2 购买 3 赎回 4 份额赎回5
    private ArrayList<XjbFundInfo> fundList; // 传人的现利宝
    private String fundCode; // 基金编码
    /**
     * Number of bank-card rows at the top of the list; fund rows follow them, so selectItem
     * subtracts this to get a fund's own index.
     */
    private int bankCount;

    public static BankLogoLoader getBankLogoLoader(BankSelectActivity bankSelectActivity) {
        return bankSelectActivity.bankLogoLoader;
    }

    public static int getSelectedIndex(BankSelectActivity bankSelectActivity) {
        return bankSelectActivity.selectedIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ylb_activity_bank_select);
        Intent intent = getIntent();
        bankType = intent.getIntExtra("type_banklist", 0);
        selectedIndex = intent.getIntExtra("index_banklist", 0);
        fundCode = intent.getStringExtra("fundcode");
        // Null when the extra is absent; buildBankItems checks for that before adding fund rows.
        fundList = intent.getParcelableArrayListExtra("ylb_banklist");

        if (bankSelectRequest == null) {
            bankSelectRequest = new BankSelectCallback(this, this);
        }
        if (bankLogoLoader == null) {
            bankLogoLoader = new BankLogoLoader(this);
        }

        // User params are set for every type, but load is only called for types 0, 1 and 2.
        bankSelectRequest.setUserParams(new String[]{UserInfo.getInstance().getUserid(), UserInfo.getInstance().getSessionid()});
        if (bankType == 0) {
            bankSelectRequest.path = "/api/bank/rechargebanks";
            bankSelectRequest.putParam("optype", "0");
            bankSelectRequest.load();
        } else if (bankType == 1) {
            bankSelectRequest.path = "/api/bank/rechargebanks";
            bankSelectRequest.putParam("optype", "1");
            bankSelectRequest.load();
        } else if (bankType == 2) {
            // Type 2 cannot be requested without a fund code; the return stops the view setup
            // below from running on a finishing activity.
            if (fundCode == null) {
                finish();
                return;
            }
            bankSelectRequest.putParam("basefundcode", fundCode);
            bankSelectRequest.path = "/api/bank/takebanks";
            bankSelectRequest.load();
        }
        initTitleBar();
        hideTitleBar();
        setTitle("选择银行卡");
        bankSelectList = (ListView) findViewById(R.id.bank_select_list);
        depositCardLayout = (LinearLayout) findViewById(R.id.tv_cunkuan_need_bank_card);
        depositCardLayout.setOnClickListener(new OpenBoundCardListener(BankSelectActivity.this));
        View head = new View(this);
        // The header row is 20 pixels high, since AbsListView layout params take pixel sizes.
        head.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 20));
        bankSelectList.addHeaderView(head);
        // 购买或赎回操作
        if (bankType == 3 || bankType == 4 || bankType == 5) {
            // When the application has no loan list, no adapter is set and the list stays empty.
            List<BuyOrderInfo> list = ((MyApplication) getApplication()).getLoanList();
            if (list != null) {
                bankSelectAdapter = new BankSelectAdapter(this, this, decorateItems(list));
                bankSelectList.setAdapter(bankSelectAdapter);
            }
        }
    }

    public static Handler getHandler(BankSelectActivity bankSelectActivity) {
        return bankSelectActivity.handler;
    }

    public static void showBankCards(BankSelectActivity bankSelectActivity, BankCardData data) {
        List<BuyOrderInfo> list = bankSelectActivity.buildBankItems(data);

        bankSelectActivity.bankSelectAdapter = new BankSelectAdapter(bankSelectActivity, bankSelectActivity,
                list);
        bankSelectActivity.bankSelectList.setAdapter(bankSelectActivity.bankSelectAdapter);
    }

    private List<BuyOrderInfo> buildBankItems(BankCardData data) {
        List<BuyOrderInfo> list = new ArrayList<BuyOrderInfo>();
        BuyOrderInfo item;
        // 首先显示银行卡的列表
        for (BankCard bankCard : data.getBankList()) {
            item = new BuyOrderInfo();
            item.setBank(bankCard);
            item.setMethodtype(1);
            // The row name comes from a string resource filled with the bank's short name and card
            // tail number.
            item.setMethodname(getString(R.string.deposit_plan_card, bankCard.getSname(), bankCard.getTailno()));
            if (bankType == 0 || bankType == 1) {
                // Only types 0 to 2 set a message; any other type leaves it null.
                item.setMessage(bankCard.getDaylimitwapper());// 剩余可用额度描述
            } else if (bankType == 2) {
                item.setMessage(bankCard.getTakeavailablewapper());// 可取现额度描述
            }
            item.setTakeavailable(bankCard.getTakeavailable());// 可用的数字
            list.add(item);
        }

        // The response tip goes on the first bank row, and only when at least one card came back.
        if (list.size() > 0) {
            list.get(0).setTip(data.getTip());
        }
        bankCount = list.size();
        // 然后是盈利宝资产互转的列表
        if (fundList != null && fundList.size() > 0) {
            // The first fund row sits right after the bank rows: with 3 cards and 2 funds, fund
            // rows are at 3 and 4 and the section tip goes on row 3.
            int indexTip = bankCount;
            for (XjbFundInfo xjbInfo : fundList) {
                item = new BuyOrderInfo();
                item.setMethodtype(0);
                item.setMethodname(xjbInfo.getFundname());
                item.setMessage("可用余额:" + xjbInfo.getAvailablevol() + "元");
                item.setTakeavailable(xjbInfo.getAvailablevol());
                list.add(item);
            }
            // Only the first fund row carries the section tip.
            list.get(indexTip).setTip("盈利宝资产互转");
        }
        return list;
    }

    private List<BuyOrderInfo> decorateItems(List<BuyOrderInfo> xjbBankCards) {
        String bankTip = "", ylbTip = "";
        // 购买
        if (bankType == 3) {
            bankTip = "用银行卡购买";
            ylbTip = "用盈利宝资产购买";
        } else if (bankType == 4) {
            bankTip = getString(R.string.bank_select_redeem_tip1_money);
            ylbTip = getString(R.string.bank_select_redeem_tip2);
        } else if (bankType == 5) {
            bankTip = getString(R.string.bank_select_redeem_tip1_lot);
            ylbTip = getString(R.string.bank_select_redeem_tip2);
        }
        // Starting at -1 makes the first item always get a tip; after that a tip is set only where
        // methodtype differs from the previous item, so types 1,1,0,0 put tips on items 0 and 2.
        int methodtype = -1;
        for (BuyOrderInfo item : xjbBankCards) {
            if (methodtype != item.getMethodtype()) {
                methodtype = item.getMethodtype();
                if (methodtype == 0) {
                    item.setTip(ylbTip);
                } else if (methodtype == 1) {
                    item.setTip(bankTip);
                }
            }

            // Only items without a message get one, built from the bank's T1 available amount;
            // such items need a non-null bank for types 4 and 5, and for type 3 the message stays
            // null.
            if (item.getMessage() == null) {
                String message = null;
                if (bankType == 4) {
                    message = getString(R.string.redeem_can_money, item.getBank().getT1available());
                } else if (bankType == 5) {
                    message = getString(R.string.redeem_can_lot, item.getBank().getT1available());
                }
                item.setMessage(message);
            }
        }
        // Returns the same list, changed in place.
        return xjbBankCards;
    }

    public final void selectItem(int index, BuyOrderInfo entry) {
        // Tapping the row that is already selected does nothing: no result is set and the screen
        // stays open.
        if (selectedIndex != index) {
            selectedIndex = index;
            // Refreshes the rows to show the new selection before the screen closes.
            bankSelectAdapter.notifyDataSetChanged();

            Intent intent = new Intent();
            intent.putExtra("index_banklist", index);
            // Only types 0 to 2 add card details; for types 3 to 5 the result carries just the
            // index.
            if (bankType == 0 || bankType == 1 || bankType == 2) {
                // Bank rows carry a BankCard and send its id and channel number; fund rows have
                // none and send their position within fundList, for example index 4 with bankCount
                // 3 gives 1.
                if (entry.getBank() != null) {
                    intent.putExtra("cardid_banklist", entry.getBank().getCardid());
                    intent.putExtra("cardname_banklist", entry.getMethodname());
                    intent.putExtra("cardno_banklist", entry.getBank().getChannelno());
                    intent.putExtra("cardlimit_banklist", entry.getMessage());
                    intent.putExtra("takeavailable_banklist", entry.getTakeavailable());
                } else {
                    intent.putExtra("ylb_index_banklist", index - bankCount);
                    intent.putExtra("cardname_banklist", entry.getMethodname());
                    intent.putExtra("cardlimit_banklist", entry.getMessage());
                    intent.putExtra("takeavailable_banklist", entry.getTakeavailable());
                }
            }
            // 其他未进行处理
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
