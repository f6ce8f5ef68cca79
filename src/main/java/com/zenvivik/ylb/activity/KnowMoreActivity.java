/*
 * Shows the "know more" page in a WebView under a custom title bar. The left title area finishes
 * the activity and the right area is hidden. onCreate builds a GET request for the knowmore path
 * with null params and a KnowMoreLoadCallback bound to this activity, then hands it to
 * executeRequest. The static accessors expose the WebView and the request to other classes.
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
import unnamed.KnowMoreLoadCallback;
import unnamed.UrlBuilder;

public class KnowMoreActivity extends BaseActivity implements View.OnClickListener{
	private static final String TAG = KnowMoreActivity.class.getName();
	private LinearLayout titleLeftLayout;
	private TextView titleTextView;
	private RelativeLayout titleRightLayout;
	
	private WebView webView;
	private GetRequest webRequest;

	public static WebView getWebView(KnowMoreActivity activity){
		return activity.webView;
	}
	
	public static GetRequest getWebRequest(KnowMoreActivity activity){
		return activity.webRequest;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_fragment_web_container);
		titleLeftLayout = (LinearLayout)findViewById(R.id.title_ly_left);
		titleLeftLayout.setOnClickListener(KnowMoreActivity.this);
		titleTextView = (TextView) findViewById(R.id.title_tv_center);
		titleTextView.setText("了解盈利宝");
		titleRightLayout = (RelativeLayout)findViewById(R.id.title_rl_right);
		titleRightLayout.setVisibility(View.GONE);
		webView = (WebView) findViewById(R.id.content);
		// Content that declares no charset is decoded as UTF-8.
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webRequest = new GetRequest(UrlBuilder.buildUrl("/api/user/start/knowmore", null), new KnowMoreLoadCallback(KnowMoreActivity.this));
		executeRequest(webRequest);
	}
	
	@Override
	public void onClick(View v) {
		// Only the left title area is handled; clicks from any other view do nothing.
		switch (v.getId()) {
		case R.id.title_ly_left:
			finish();
			break;
		default:
			break;
		}
	}
}
