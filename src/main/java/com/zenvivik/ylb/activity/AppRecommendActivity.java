/*
 * Lists recommended apps: onCreate sets up a back-only title bar and a list with a spacer header,
 * then sends a GET request whose callback fills the list. The list view, app list, adapter and
 * request are reachable through static accessors, so the callback and the item click listener
 * classes can update the screen.
 */
package com.zenvivik.ylb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvivik.ylb.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfo;
import unnamed.AppRecommendAdapter;
import unnamed.AppRecommendCallback;
import unnamed.AppRecommendItemClickListener;
import unnamed.GetRequest;

public class AppRecommendActivity extends BaseActivity implements
		View.OnClickListener {
	private static final String TAG = AppRecommendActivity.class.getName();
	private LinearLayout leftLayout;
	private TextView titleText;
	private RelativeLayout rightLayout;
	private ListView listView;
	private List<AppInfo> appList = new ArrayList<AppInfo>();
	private GetRequest appListRequest;
	private AppRecommendAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ylb_app_recommend);

		leftLayout = (LinearLayout) findViewById(R.id.title_ly_left);
		leftLayout.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_tv_center);
		titleText.setText("应用推荐");
		rightLayout = (RelativeLayout) findViewById(R.id.title_rl_right);
		rightLayout.setVisibility(View.GONE);

		listView = (ListView) findViewById(R.id.list_view);
		// A 20-pixel spacer in the page background colour; passing false as isSelectable stops it
		// from being clicked, but it still takes position 0, so item click positions are one
		// higher than the matching index in appList.
		View header = new View(this);
		header.setBackgroundColor(app.getResources().getColor(
				R.color.bg_efefef));
		header.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, 20));
		// Added before setAdapter, which older Android versions require for header views.
		listView.addHeaderView(header, null, false);
		listView.setOnItemClickListener(new AppRecommendItemClickListener(this));

		adapter = new AppRecommendAdapter(this, this);
		listView.setAdapter(adapter);

		String requestUrl = "http://mobilead.example/showAppList?productId=PRODUCT_ID&platform=xxx&device=xxx";
		appListRequest = new GetRequest(requestUrl, new AppRecommendCallback(
				this));
		executeRequest(appListRequest);
	}

	@Override
	public void onClick(View v) {
		// Only the back area is routed to this handler; list items use their own listener.
		switch (v.getId()) {
		case R.id.title_ly_left:
			finish();
			break;
		}

	}

	public static GetRequest getAppListRequest(AppRecommendActivity activity) {
		return activity.appListRequest;
	}

	public static ListView getListView(AppRecommendActivity activity) {
		return activity.listView;
	}

	public static List getAppList(AppRecommendActivity activity) {
		return activity.appList;
	}

	public static AppRecommendAdapter getAdapter(AppRecommendActivity activity) {
		return activity.adapter;
	}
}
