/*
 * Receiver that only resets the static BaseActivity.lockRequired flag, which every activity
 * shares. onReceive reads neither the context nor the intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvivik.ylb.MyApplication;
import com.zenvivik.ylb.activity.BaseActivity;

/**
 * On SCREEN_ON, clears BaseActivity.lockRequired, so the next onResume asks for the pattern lock.
 */
public final class ScreenOnReceiver extends BroadcastReceiver {

	final MyApplication app;

	public ScreenOnReceiver(MyApplication app) {
		this.app = app;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		BaseActivity.lockRequired = false;
	}
}
