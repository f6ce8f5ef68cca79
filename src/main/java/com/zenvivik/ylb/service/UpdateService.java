/*
 * Builds an update-check URL from the update_server string resource plus the product id, app
 * version and device id from DeviceInfo. It hands the URL to an UpdateTask and stops the service
 * in the same call.
 */
package com.zenvivik.ylb.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenvivik.ylb.R;

import unnamed.DeviceInfo;
import unnamed.UpdateTask;

public class UpdateService extends Service {
			
	@Override
    public IBinder onBind(Intent intent) {
        return null;
    }
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId){
		UpdateTask updateTask = new UpdateTask(this);
		String url = getResources().getString(R.string.update_server);
		url += "?productId=" + DeviceInfo.getInstance(this).getProductId();
		url += "&productVer=" + DeviceInfo.getInstance(this).getAppVersion();
		url += "&device=" + DeviceInfo.getInstance(this).getDeviceId();
		url += "&platform=androidPhone";
		updateTask.execute(url);
		this.stopSelf();
		// Not sticky, so the system does not recreate the service after killing it.
		return START_NOT_STICKY;
	}

}
