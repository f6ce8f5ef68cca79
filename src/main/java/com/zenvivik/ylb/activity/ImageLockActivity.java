/*
 * Hosts the gesture-lock screen in one container. LOCK_TYPE 2 adds the check fragment, 3 adds the
 * setup fragment in reset mode, and 1 or any other value adds it in create mode. Every key is
 * swallowed. Back exits the app when pressed twice within two seconds, and a non-auto-login
 * session is cleared first.
 */
package com.zenvivik.ylb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zenvivik.ylb.R;

import unnamed.AppState;
import unnamed.ImageLockFragment;
import unnamed.ImageLockSetFragment;
import unnamed.StringUtils;
import unnamed.UserInfo;

public class ImageLockActivity extends BaseActivity {

	private static final String TAG = ImageLockActivity.class.getName();
	private int lockType = 0;
	private long lastBackPressTime;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_activity_main);
		Intent intent = getIntent();
		if(intent != null){
			// A missing intent or extra leaves lockType 0, which falls to the default create-mode
			// case.
			lockType = intent.getIntExtra("LOCK_TYPE",0);
		}
		switch(lockType){
		case 1://创建图案锁
			showLockFragment(false);
			break;
		case 2://验证图案锁
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.container, new ImageLockFragment(),
							"FragmentCheckImageLock").commit();
			break;
		case 3://重设图案锁
			showLockFragment(true);
			break;
		default:
			showLockFragment(false);
			break;
		}
	}

	/**
	 * The "reset" boolean in the arguments tells the setup fragment whether it is creating a new
	 * lock or replacing one.
	 */
	private void showLockFragment(boolean isReset){
		ImageLockSetFragment imageLockSetFragment = new ImageLockSetFragment();
		Bundle args = new Bundle();
		args.putBoolean("reset", isReset);
		imageLockSetFragment.setArguments(args);//需要在transaction之前
		getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.container, imageLockSetFragment,
						"FragmentSetImageLock").commit();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Runs on any key, not only back. While no lock string is stored, it sets the shared
		// AppState flag once and leaves it set.
		if(StringUtils.isBlank(UserInfo.getInstance().getImagelockstr()) && !AppState.backFromLockFragment){//尚未设置手势锁时置位
			AppState.backFromLockFragment = true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			long now = System.currentTimeMillis();
			if (now - lastBackPressTime < 2000) {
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
		// Every key is reported as handled, so none reaches the default handling. Back therefore
		// never closes this screen the normal way; it only exits through the double press.
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
}
