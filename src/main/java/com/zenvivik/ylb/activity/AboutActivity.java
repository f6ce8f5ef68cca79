/*
 * Shows the about screen: a title bar with only a back button, entries for help, contact and the
 * website, and the installed version name. All clickable areas share one listener built with this
 * activity; the static callPhone and openWebsite helpers take the activity explicitly so they can
 * be called from outside the instance.
 */
package com.zenvivik.ylb.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvivik.ylb.R;

import unnamed.AboutClickListener;
import unnamed.DisplayUtils;

public class AboutActivity extends BaseActivity {
	LinearLayout helpLayout;
	LinearLayout contactLayout;
	LinearLayout visitWebLayout;

	private TextView versionText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ylb_activity_about);

		backLayout = (LinearLayout) findViewById(R.id.title_ly_left);
		backLayout.setOnClickListener(clickListener);
		titleText = (TextView) findViewById(R.id.title_tv_center);
		titleText.setText("关于盈利宝");
		rightLayout = (RelativeLayout) findViewById(R.id.title_rl_right);
		rightLayout.setVisibility(View.GONE);

		helpLayout = (LinearLayout) findViewById(R.id.about_ly_help);
		contactLayout = (LinearLayout) findViewById(R.id.about_ly_contact);
		visitWebLayout = (LinearLayout) findViewById(R.id.about_ly_visit_web);
		versionText = (TextView) findViewById(R.id.about_tv_version);

		helpLayout.setOnClickListener(clickListener);
		contactLayout.setOnClickListener(clickListener);
		visitWebLayout.setOnClickListener(clickListener);

		versionText.setText("版本：" + getVersionName());
	}

	// 拨打电话
	public static void callPhone(AboutActivity activity) {
		DisplayUtils
				.showCallDialog(activity, activity.getString(R.string.phone));
	}

	// 访问官网
	public static void openWebsite(AboutActivity activity) {
		// Opens whatever app handles the web address kept in the string resources.
		Uri uri = Uri.parse(activity.getString(R.string.web));
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));

	}

	/**
	 * Returns an empty string both when the package lookup throws and when no version name is set,
	 * so the label then shows only its prefix.
	 */
	private String getVersionName() {
		String name = "";
		PackageInfo pInfo;
		try {
			PackageManager pm = this.getPackageManager();
			pInfo = pm.getPackageInfo(this.getPackageName(), 0);
			name = pInfo.versionName;
			if (name != null && name.length() > 0) {
				return name;
			}
		} catch (Exception e) {
		}
		return "";
	}

	/**
	 * Created during construction, before onCreate runs, so the listener already holds the
	 * activity when the same instance is attached to every clickable view.
	 */
	private View.OnClickListener clickListener = new AboutClickListener(this);
	private LinearLayout backLayout;
	private TextView titleText;
	private RelativeLayout rightLayout;
}
