/*
 * Hosts four tabs in a RadioGroup above one fragment container. onCreate adds tab01's fragment,
 * and HomeTabCheckedListener handles later switches, reaching the fragment manager and fragments
 * through the static accessors. createFragmentForTab creates each tab's fragment on first request
 * and caches it, so switching back returns the same instance. The account fragment gets a logout
 * listener when it is created. Leaving the app takes two back presses within two seconds.
 */
package com.zenvivik.ylb.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.widget.MyRadioButton;

import unnamed.AccountFragment;
import unnamed.HomeLogoutListener;
import unnamed.HomeTabCheckedListener;
import unnamed.MsgFragment;
import unnamed.ProductFragment;
import unnamed.PropertyFragment;
import unnamed.UserInfo;

public class HomeActivity extends BaseActivity {
	
	private RadioGroup tabRadioGroup;
	private MyRadioButton tab01Button;
	private MyRadioButton tab02Button;
	private MyRadioButton tab03Button;
	private MyRadioButton tab04Button;

	private FragmentManager fragmentManager; 
	private Fragment tab01Fragment;
	private Fragment tab02Fragment;
	private Fragment tab03Fragment;
	private Fragment tab04Fragment;
	
	/**
	 * Starts at 0, so the first press is measured against the epoch. That difference is far over
	 * 2000 ms, so the first press always shows the toast.
	 */
	private long lastBackPressTime;
	private boolean isFirstLaunch = true;
	
	public static boolean hasShownGuide = false;
	public static boolean hasLoggedOut = false;
	
	public static FragmentManager getTabFragmentManager(HomeActivity activity){
		return activity.fragmentManager;
	}
	
	public static Fragment getTab01Fragment(HomeActivity activity){
		return activity.tab01Fragment;
	}
	
	public static Fragment getTab02Fragment(HomeActivity activity) {
		return activity.tab02Fragment;
	}

	public static Fragment getTab03Fragment(HomeActivity activity) {
		return activity.tab03Fragment;
	}

	public static Fragment getTab04Fragment(HomeActivity activity) {
		return activity.tab04Fragment;
	}

	public static MyRadioButton getTab01Button(HomeActivity activity) {
		return activity.tab01Button;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_activity_home);
		tabRadioGroup = (RadioGroup)findViewById(R.id.tab_radiogroup);
		tab01Button = (MyRadioButton)findViewById(R.id.tab01);
		tab02Button = (MyRadioButton)findViewById(R.id.tab02);
		tab03Button = (MyRadioButton)findViewById(R.id.tab03);
		tab04Button = (MyRadioButton)findViewById(R.id.tab04);
		fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Going through createFragmentForTab also caches the first fragment in tab01Fragment, so a
		// later switch to tab01 reuses it.
		transaction.add(R.id.realtabcontent, createFragmentForTab(R.id.tab01));
		transaction.commit();
		tabRadioGroup.setOnCheckedChangeListener(new HomeTabCheckedListener(this));
	}
	
	public static Fragment getFragmentForTab(HomeActivity activity,int checkedId){
		return activity.createFragmentForTab(checkedId);
	}
	
	/**
	 * Returns the cached fragment for a tab id, creating it on first use. An id matching none of
	 * the four tabs returns null.
	 */
	private Fragment createFragmentForTab(int checkedId){
		Fragment fragmentForTab = null;
		if(checkedId == R.id.tab01){
			if(tab01Fragment == null){
				tab01Fragment = new ProductFragment();
			}
			fragmentForTab = tab01Fragment;
		}else if(checkedId == R.id.tab02){
			if(tab02Fragment == null){
				tab02Fragment = new PropertyFragment();
			}
			fragmentForTab = tab02Fragment;
		}else if(checkedId == R.id.tab03){
			if(tab03Fragment == null){
				tab03Fragment = new MsgFragment();
			}
			fragmentForTab = tab03Fragment;
		}else if(checkedId == R.id.tab04){
			if(tab04Fragment == null){
				tab04Fragment = new AccountFragment();
				((AccountFragment) tab04Fragment).setListener(new HomeLogoutListener(HomeActivity.this));
			}
			fragmentForTab = tab04Fragment;
		}
		return fragmentForTab;
	}
	
	/**
	 * A second back press within 2000 ms exits; the first press only shows a toast and records the
	 * time. Only back is reported as handled; other keys (volume and the like) go on to the system.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN ) {
			long now = System.currentTimeMillis();
			// For example, presses at 10000 and 11500 ms differ by 1500 and exit. A press at 12500
			// after the one at 10000 differs by 2500, shows the toast again and restarts the
			// window.
			if (now - lastBackPressTime < 2000) {
				// Without auto-login, the stored login is cleared before every activity is
				// finished.
				if(!UserInfo.getInstance().isAutologin()){
					app.clearLogin();
				}
				app.finishAllActivities();
				finish();
			} else {
				app.showToast("再按一次退出盈利宝");
				lastBackPressTime = now;
			}
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
}
