/*
 * Shows a notice page fetched from the server. onCreate sets the title, hides the right title
 * area, gives the WebView UTF-8 as its default text encoding and issues a GET to
 * /api/user/regist/needknow. OpenNeedknowLoadCallback is handed the activity and uses the static
 * getters to reach the WebView and the request, so the WebView is looked up before the request is
 * executed.
 */
package com.zenvivik.ylb.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvivik.ylb.R;

import unnamed.GetRequest;
import unnamed.OpenNeedknowLoadCallback;
import unnamed.UrlBuilder;

public class OpenNeedknowActivity extends BaseActivity implements View.OnClickListener {
	
	private static final String TAG = OpenNeedknowActivity.class.getName();
	
	private LinearLayout titleLeftLayout;
	private TextView titleCenterView;
	private RelativeLayout titleRightLayout;

	private WebView webView;
	
	private GetRequest contentRequest;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.ylb_fragment_web_container);

		titleLeftLayout = (LinearLayout) findViewById(R.id.title_ly_left);
		titleLeftLayout.setOnClickListener(this);
		titleCenterView = (TextView) findViewById(R.id.title_tv_center);
		titleCenterView.setText("投资人权益须知");
		titleRightLayout = (RelativeLayout) findViewById(R.id.title_rl_right);
		titleRightLayout.setVisibility(View.GONE);
		
		webView = (WebView) this.findViewById(R.id.content);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		
		contentRequest = new GetRequest(UrlBuilder.buildUrl("/api/user/regist/needknow", null), new OpenNeedknowLoadCallback(this));
		this.executeRequest(contentRequest);
	}

	public static WebView getWebView(OpenNeedknowActivity activity) {
		return activity.webView;
	}
	public static GetRequest getContentRequest(OpenNeedknowActivity activity) {
		return activity.contentRequest;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_ly_left:
			this.finish();
			break;
		}
	}
}
