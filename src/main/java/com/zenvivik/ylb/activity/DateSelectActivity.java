/*
 * Lets the user pick a day of the month from 1日 to 28日 and returns the choice to the caller. The
 * incoming "index" extra seeds the current selection, DateSelectAdapter renders the list, and
 * finishWithSelection records a pick, refreshes the list and finishes with the index as the
 * result.
 */
package com.zenvivik.ylb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zenvivik.ylb.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateSelectAdapter;
import unnamed.DateSelectHandler;

/**
 * @file DateSelectActivity.java
 * @brief 日期选择界面
 */
public class DateSelectActivity extends BaseActivity{
	private int selectedIndex;
	private ListView listView;
	private DateSelectAdapter adapter;
	
	private Handler handler = new DateSelectHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_activity_date_select);
		
		// Defaults to 0 when the caller sends no "index" extra.
		selectedIndex = getIntent().getIntExtra("index", 0);
		
		initTitleBar();
		hideTitleBar();
		setTitle("选择日期");
		
		listView = (ListView) findViewById(R.id.date_select_list);
		
		// A 30-pixel blank header and footer pad the list; the header takes list position 0, so
		// ListView positions run one ahead of adapter positions.
		View blankView = new View(this);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, 30);
		blankView.setLayoutParams(params);
		listView.addHeaderView(blankView);
		View footerView = new View(this);
		footerView.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, 30));
		listView.addFooterView(footerView);
		
		adapter = new DateSelectAdapter(this, this, buildDayNumbers());
		listView.setAdapter(adapter);
	}

	private static List<String> buildDayNumbers() {
		List<String> days = new ArrayList<String>();
		// i+1 turns the 0-based loop counter into the day number, giving 1日 through 28日.
		for (int i=0; i<28; i++)
			days.add(String.valueOf(i+1) + "日");
		return days;
	}
	
	public static void finishWithSelection(DateSelectActivity dActivity, int selectedIndex) {
		dActivity.selectedIndex = selectedIndex;
		dActivity.adapter.notifyDataSetChanged();
		
		Intent resultIntent = new Intent();
		// The result uses the same "index" key as the incoming extra, so the caller reads and
		// sends one key.
		resultIntent.putExtra("index", selectedIndex);
		dActivity.setResult(RESULT_OK, resultIntent);
		dActivity.finish();
	}
		
	public static int getSelectedIndex(DateSelectActivity dActivity) {
		return dActivity.selectedIndex;
	}
}
