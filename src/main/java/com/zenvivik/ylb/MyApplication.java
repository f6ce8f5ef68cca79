/*
 * Application-wide hub that keeps a registry of live activities, one reusable custom toast, a
 * lazily created bitmap cache and the persisted login session. Sessions live in the private
 * "setting" preferences: the "userid" key names the current user, and a second key equal to that
 * id holds the serialized UserInfo. onCreate registers this instance with AppHolder, restores the
 * stored session through UserInfo and starts listening for screen-on broadcasts. Activities are
 * added and removed through addActivity and removeActivity so that finishOtherActivities and
 * finishAllActivities can close them as a group.
 */
package com.zenvivik.ylb;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppHolder;
import unnamed.BitmapCache;
import unnamed.BuyOrderInfo;
import unnamed.DeviceInfo;
import unnamed.ScreenOnReceiver;
import unnamed.StringUtils;
import unnamed.UserInfo;
import unnamed.XjbFundInfo;

public class MyApplication extends Application {
	private static final String TAG = MyApplication.class.getName();

	public boolean exitRequested = false;
	private List<Activity> activities = new ArrayList<Activity>();
	private List<BuyOrderInfo> loanList;
	private List<XjbFundInfo> fundList;
	private BitmapCache bitmapCache;
	private Toast toast;
	private View toastView;
	private TextView toastText;
	/**
	 * Static so showToast can be called from anywhere, but it is only ever set through
	 * setAppContext, which must run before the first showToast because both the Toast and the
	 * inflater are built from it.
	 */
	private static Context appContext;
	private final BroadcastReceiver screenReceiver = new ScreenOnReceiver(this);

	public static void setAppContext(Context context) {
		appContext = context;
	}

	/**
	 * A single Toast and a single inflated view are created on the first call and reused
	 * afterwards, so each new message replaces the text of the same toast rather than creating
	 * another one.
	 */
	public final void showToast(String info) {
		if (toast == null) {
			toast = new Toast(appContext);
		}
		if (toastView == null) {
			LayoutInflater inflater = (LayoutInflater) appContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			toastView = inflater.inflate(R.layout.ylb_toas_bg, null);
			toastView.findViewById(R.id.toast_layout_root).setVisibility(
					View.VISIBLE);
			toastText = ((TextView) (toastView
					.findViewById(R.id.toast_layout_tv)));
		}
		toastText.setText(info);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(toastView);
		toast.show();
	}

	public final void addActivity(Activity activity) {
		activities.add(activity);
	}

	public final void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AppHolder.getInstance().setApplication(this);

		loadSession();

		// Screen-on broadcasts reach only receivers registered at runtime, so this registration
		// cannot move to the manifest.
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		this.registerReceiver(screenReceiver, filter);
	}

	public final BitmapCache getBitmapCache() {
		if (bitmapCache == null) {
			bitmapCache = new BitmapCache();
		}
		return bitmapCache;
	}

	/**
	 * 结束\销毁 其他activity
	 */
	public final void finishOtherActivities(Activity activity) {
		// Activities stay in the list after finish(), which only asks them to close; they leave it
		// only through removeActivity.
		for (Activity ac : activities) {
			if (ac != activity) {
				ac.finish();
			}
		}
	}

	/**
	 * 结束\销毁 所有activity
	 */
	public final void finishAllActivities() {
		for (Activity ac : activities) {
			ac.finish();
		}
	}

	public final List<BuyOrderInfo> getLoanList() {
		return loanList;
	}

	public final void setLoanList(List<BuyOrderInfo> loanList) {
		this.loanList = loanList;
	}

	public final void setFundList(List<XjbFundInfo> fundList) {
		this.fundList = fundList;
	}

	public static void hideSoftInput(Activity activity, View view) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		IBinder token = view.getWindowToken();
		imm.hideSoftInputFromWindow(token, 0);
	}

	public final DeviceInfo getConfig() {
		return DeviceInfo.getInstance(this);
	}

	/**
	 * Returns null when no user id is stored or its saved JSON is blank; otherwise the JSON goes
	 * to UserInfo's singleton parse and that result is returned, while onCreate ignores the return
	 * value.
	 */
	public final UserInfo loadSession() {
		UserInfo user = null;

		SharedPreferences settings = getSharedPreferences("setting",
				MODE_PRIVATE);
		String uid = settings.getString("userid", null);
		if (!StringUtils.isBlank(uid)) {
			String json = settings.getString(uid, null);
			if (!StringUtils.isBlank(json)) {
				user = UserInfo.getInstance().parse(json);
			}
		}

		return user;
	}

	public final void saveSession() {
		SharedPreferences settings = getSharedPreferences("setting",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		String uid = UserInfo.getInstance().getUserid();
		// The record key is the user id itself, so the "userid" entry written by saveUserId is
		// what later leads loadSession and clearLogin to this record.
		editor.putString(uid, UserInfo.getInstance().toString());
		editor.commit();
	}

	public final void saveUserId(String userid) {
		SharedPreferences settings = getSharedPreferences("setting",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("userid", userid);
		editor.commit();
	}

	public final void resetImgLockErrorTimes() {
		UserInfo.getInstance().setImgLockErrorTimes(0);
		saveSession();
	}

	/**
	 * Pre-increments, persists, then returns the new count: a stored 2 becomes 3 and 3 is
	 * returned.
	 */
	public final int incrementImgLockErrorTimes() {
		int times = UserInfo.getInstance().getImgLockErrorTimes();
		UserInfo.getInstance().setImgLockErrorTimes(++times);
		saveSession();
		return times;
	}

	/**
	 * Does nothing when no user id is stored; otherwise putting null removes both the user's
	 * record and the "userid" pointer before the singleton is reset.
	 */
	public final void clearLogin() {
		SharedPreferences settings = getSharedPreferences("setting",
				MODE_PRIVATE);
		String uid = settings.getString("userid", null);
		if (!StringUtils.isBlank(uid)) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString(uid, null);
			editor.putString("userid", null);
			editor.commit();
			UserInfo.getInstance().reset();
		}
	}

	/**
	 * Builds a new map on every call, keyed by bank code with drawable resource ids as values; a
	 * code not listed here looks up as null.
	 */
	public static HashMap<String, Integer> getBankIcons() {
		HashMap<String, Integer> icons = new HashMap<String, Integer>();
		icons.put("BOCOM", Integer.valueOf(R.drawable.bcm));
		icons.put("CEB", Integer.valueOf(R.drawable.ceb));
		icons.put("CCB", Integer.valueOf(R.drawable.ccb));
		icons.put("ABC", Integer.valueOf(R.drawable.abc));
		icons.put("BOC", Integer.valueOf(R.drawable.boc));
		icons.put("PINGAN", Integer.valueOf(R.drawable.pingan));
		icons.put("CIB", Integer.valueOf(R.drawable.cib));
		icons.put("CMB", Integer.valueOf(R.drawable.cmb));
		icons.put("SPDB", Integer.valueOf(R.drawable.spdb));
		icons.put("BOS", Integer.valueOf(R.drawable.bos));
		icons.put("CMBC", Integer.valueOf(R.drawable.cmbc));
		icons.put("HXB", Integer.valueOf(R.drawable.hxb));
		icons.put("PSBC", Integer.valueOf(R.drawable.psbc));
		icons.put("CGB", Integer.valueOf(R.drawable.cgb));
		icons.put("CITIC", Integer.valueOf(R.drawable.citic));
		icons.put("ICBC", Integer.valueOf(R.drawable.icbc));

		return icons;
	}
}
