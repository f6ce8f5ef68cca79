/*
 * Help screen that fetches a help page for the current user and shows it in a WebView. onCreate
 * sets up its own title bar, builds the request URL and runs a GET request whose HelpTask receives
 * the response. The static getters let other classes reach the WebView and the request.
 */
package com.zenvivik.ylb.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvivik.ylb.R;

import unnamed.GetRequest;
import unnamed.HelpTask;
import unnamed.UrlBuilder;
import unnamed.UserInfo;

public class HelpActivity extends BaseActivity implements View.OnClickListener{

	private static final String TAG = HelpActivity.class.getName();
	
	private LinearLayout titleLeftLayout;
	private TextView titleView;
	private RelativeLayout titleRightLayout;
	
	private WebView webView;
	private GetRequest helpRequest;
	
	/*===============================
	 * Initization
	 *===============================*/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_fragment_web_container);
		
		titleLeftLayout = (LinearLayout) findViewById(R.id.title_ly_left);
		titleLeftLayout.setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.title_tv_center);
		titleView.setText("帮助");
		titleRightLayout = (RelativeLayout)findViewById(R.id.title_rl_right);
		// The right side of the title bar is hidden.
		titleRightLayout.setVisibility(View.GONE);
		
		webView = (WebView) findViewById(R.id.content);
		WebSettings settings = webView.getSettings();
		// Text without a declared charset is read as UTF-8.
		settings.setDefaultTextEncodingName("utf-8");
		
		// User id goes in the path and session id in the query; for example, user 42 and session
		// s1 give /api/user/help/42?sessionid=s1.
		String helpPath = String.format("/api/user/help/%s?sessionid=%s",
				UserInfo.getInstance().getUserid(), UserInfo.getInstance().getSessionid());
		String helpUrl = UrlBuilder.buildUrl(helpPath, null);
		
		helpRequest = new GetRequest(helpUrl, new HelpTask(this));
		executeRequest(helpRequest);
	}

	/*===============================
	 * Getter Setter
	 *===============================*/
	public static WebView getWebView(HelpActivity activity) {
		return activity.webView;
	}

	public static GetRequest getHelpRequest(HelpActivity activity) {
		return activity.helpRequest;
	}
	
	/*==================================
	 * Event Handler
	 *==================================*/
	@Override
	public void onClick(View v) {
		// Only the left title area is wired to this listener, and a click there closes the screen.
		if (v.getId() == R.id.title_ly_left) {
			finish();
		}
	}


}
