/*
 * Shows a splash screen for three seconds, then hands the choice of the next screen to
 * SplashHandler. onActivityCreated posts a SplashRunnable with a 3000 ms delay. The runnable sends
 * a message to the same handler, whose handleMessage does the routing and may call jumpToHome.
 * onDestroy clears the handler's queue, so leaving early cancels the pending jump.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.HomeActivity;

public class SplashFragment extends BaseFragment {

	/**
	 * Log tag
	 */
	private static final String TAG = SplashFragment.class.getName();
	
	// 闪屏页面进度条
	private ProgressBar progressBar;
	
	/**
	 * Set by SplashHandler just before jumpToHome, which needs it to be non-null.
	 */
	Activity targetActivity;
	
	/**
	 * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
	 * creates the fragment.
	 */
	Handler handler = new SplashHandler(this);

	@Override
	public final void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
	}

	@Override
	public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup container) {
		return layoutInflater.inflate(R.layout.ylb_fragment_splash, container, false);
	}

	@Override
	public final void onActivityCreated(final Bundle bundle) {
		super.onActivityCreated(bundle);
		// 获取进度条
		progressBar = (ProgressBar) rootView.findViewById(R.id.login_process);
		// 设置进度条显示3s钟，跳转页面
		handler.postDelayed(new SplashRunnable(this), 3000);
		
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// 离开闪屏页时取消还未到时的跳转
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * 跳转主页面
	 */
	final void jumpToHome() {
		Intent intent = new Intent(targetActivity, HomeActivity.class);
		targetActivity.startActivity(intent);
		targetActivity.finish();
	}
}
