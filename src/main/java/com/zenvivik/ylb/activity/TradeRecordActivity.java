/*
 * Trade-record screen that reads "record_type", starts a load before looking up its views, and
 * shows results in a PinnedSectionListView with swipe-to-refresh. showRecords, given a
 * TradeListData, converts each TradeRecord into a TradeRecordItem row and installs a new adapter.
 * Refreshes go through refreshRecords, which repeats the same query with the hint flag off. The
 * static helpers expose the presenter, refresh layout and handler to the callback, handler and
 * listener classes built with this activity.
 */
package com.zenvivik.ylb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.widget.PinnedSectionListView;
import com.zenvivik.ylb.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.TradeListData;
import unnamed.TradeListPresenter;
import unnamed.TradeRecord;
import unnamed.TradeRecordAdapter;
import unnamed.TradeRecordCallback;
import unnamed.TradeRecordHandler;
import unnamed.TradeRecordItem;
import unnamed.TradeRecordItemClickListener;
import unnamed.TradeRecordRefreshListener;
import unnamed.UserInfo;

public class TradeRecordActivity extends BaseActivity {
	private View titleView;
	private SwipeRefreshLayout refreshLayout;
	private TradeListPresenter recordPresenter;
	PinnedSectionListView recordListView;
	private TextView emptyView;
	/**
	 * Stays -1 without an Intent; any value other than 0, 1, 2 or 4 queries all records.
	 */
	private int recordType = -1;
	private Handler handler = new TradeRecordHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_activity_trade_record);
		Intent intent = getIntent();
		if (intent != null) {
			recordType = intent.getIntExtra("record_type", -1);
		}
		if (recordPresenter == null)
			recordPresenter = new TradeRecordCallback(this, this);
		loadRecords(true);

		initTitleBar();
		hideTitleBar();
		setTitle("交易记录");
		titleView = findViewById(R.id.trade_record_title);
		titleView.setVisibility(View.VISIBLE);
		recordListView = (PinnedSectionListView) findViewById(R.id.trade_record_list);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
		recordListView.initView();
		recordListView.setIsShowPinnedSection(false);
		emptyView = (TextView) findViewById(R.id.empty_tv);
		emptyView.setText("当前没有交易记录");
		recordListView
				.setOnItemClickListener(new TradeRecordItemClickListener(
						this));
		refreshLayout.setOnRefreshListener(new TradeRecordRefreshListener(
				this));
	}

	/**
	 * Sets the user id, the session id and a fixed "2", then picks the query: type 2 the fund log,
	 * type 0 the money log, type 1 the ProLive log, type 4 the trade list, and anything else all
	 * records. isHint is passed through unchanged.
	 */
	private void loadRecords(boolean isHint) {
		recordPresenter.setParams(UserInfo.getInstance()
				.getUserid(), UserInfo.getInstance()
				.getSessionid(), "2");
		if (recordType == 2) {
			recordPresenter.queryFundLog(isHint);
		} else if (recordType == 0) {
			recordPresenter.queryMoneyLog(isHint);
		} else if (recordType == 1) {
			recordPresenter.queryProLiveLog(isHint);
		} else if (recordType == 4) {
			recordPresenter.queryTradeList(isHint);
		} else {
			recordPresenter.queryAll(isHint);
		}
	}

	/**
	 * An operdate such as "D T" keeps only the text before its first space. A value with no space
	 * (index -1) or one that starts with a space (index 0) is kept whole. An empty list yields an
	 * empty item list.
	 */
	private List<TradeRecordItem> convertRecords(List<TradeRecord> recordList) {
		List<TradeRecordItem> itemList = new ArrayList<TradeRecordItem>();
		for (int j = 0; j < recordList.size(); j++) {
			TradeRecordItem item = new TradeRecordItem();
			TradeRecord traderecord = recordList.get(j);
			String date = traderecord.getOperdate();
			int index = date.indexOf(" ");
			if (index > 0 && index < date.length()) {
				date = date.substring(0, index);
			}
			item.date = date;
			item.amount = traderecord.getStringAmount();
			item.title = traderecord.getTradename();
			item.state = traderecord.getStatusName();
			// state holds the display name, while value keeps the raw status code.
			item.value = traderecord.getStatus();
			itemList.add(item);

		}
		return itemList;
	}

	public static SwipeRefreshLayout getRefreshLayout(
			TradeRecordActivity activity) {
		return activity.refreshLayout;
	}

	public static TradeListPresenter getRecordPresenter(TradeRecordActivity activity) {
		return activity.recordPresenter;
	}


	/**
	 * Reloads through loadRecords with the hint flag off, using the same query type as the first
	 * load.
	 */
	public  static void refreshRecords(TradeRecordActivity activity,boolean isHint) {
		activity.loadRecords(false);
	}
	
	/**
	 * Each call installs a fresh adapter, replacing the previous rows, and registers emptyView to
	 * show when the converted list is empty.
	 */
	public	static void showRecords(TradeRecordActivity activity,TradeListData result) {
		activity.recordListView.setAdapter(new TradeRecordAdapter(activity, activity,
				activity.convertRecords(result.getTradeList())));
		activity.recordListView.setEmptyView(activity.emptyView);
	}

	public static Handler getHandler(TradeRecordActivity activity) {
		return activity.handler;
	}
	
}
