// Stand-in for the splash ad service.
package com.zenvivik.ylb.spashad;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.SplashAdBinder;

public class SplashADService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return new SplashAdBinder(this);
	}

	/**
	 * Called by SplashAdStopTask: the ad time is over, so the service stops.
	 */
	public static void onTaskRun(SplashADService service) {
		service.stopSelf();
	}
}
