/*
 * Decides where the app goes after the splash delay. On first launch, tracked by a
 * SharedPreferences flag, it opens IntroduceActivity and clears the flag. After that it goes home
 * unless the saved session has auto-login and the gesture lock is on; in that case it opens
 * ImageLockActivity with LOCK_TYPE 1 when no pattern string is stored, or 2 when one is.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.ImageLockActivity;
import com.zenvivik.ylb.activity.IntroduceActivity;

final class SplashHandler extends Handler {

	final SplashFragment fragment;

	SplashHandler(final SplashFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(final Message msg) {
		final Intent intent = new Intent();
		// 读取 第一次启动页面的标志位
		// 1. 初次启动页面，标示位为true，显示介绍页面，标志位设为false。
		// 2. 之后启动页面，标志位一直为false，不显示介绍页面。
		final SharedPreferences preferences = this.fragment.activity.getSharedPreferences("Fristgo", Context.MODE_PRIVATE);
		final boolean firstStart = preferences.getBoolean("first", true);
		final SharedPreferences.Editor edit = preferences.edit();
		if (firstStart) {
			AppState.showIntroduce = true;
			intent.setClass(this.fragment.getActivity(), IntroduceActivity.class);
			this.fragment.startActivity(intent);
			// 设置下次启动不讲
			edit.putBoolean("first", false);
			// 提交
			edit.commit();
			this.fragment.activity.finish();
		} else {
			// 非首次启动：已自动登录且开启手势密码时进入手势密码页面，否则直接跳转home页面
			this.fragment.targetActivity = this.fragment.getActivity();
			// When the fragment is detached, getActivity is null and no navigation happens.
			if (this.fragment.targetActivity != null) {
				final UserInfo userInfo = this.fragment.app.loadSession();
				// Auto-login is read from the loaded session, but the lock flag and pattern are
				// read from UserInfo.getInstance().
				if (userInfo != null && userInfo.isAutologin()) {
					final UserInfo userInfoInstance = UserInfo.getInstance();
					if (!userInfoInstance.isImglock()) {
						this.fragment.jumpToHome();
						return;
					} else {
						// 跳转到手势密码页面
						final Intent imageLockIntent = new Intent(this.fragment.targetActivity, ImageLockActivity.class);
						if (StringUtils.isBlank(UserInfo.getInstance().getImagelockstr())) {
							imageLockIntent.putExtra("LOCK_TYPE", 1);
						} else {
							// imageLockPending is cleared only when a stored pattern exists, that
							// is, on the LOCK_TYPE 2 path.
							AppState.imageLockPending = false;
							imageLockIntent.putExtra("LOCK_TYPE", 2);
						}
						this.fragment.targetActivity.startActivity(imageLockIntent);
						this.fragment.targetActivity.finish();
					}
				} else {
					this.fragment.jumpToHome();
				}
			}
		}
	}
}
