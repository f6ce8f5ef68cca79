/*
 * Gathers device and app details once, on the first getInstance call, and caches them in a
 * process-wide instance: the telephony device id, the build model, the OS release, the PRODUCTID
 * meta-data value and the package versionName. The Context passed on that first call is kept for
 * the life of the instance, and later calls ignore their argument. Platform and OS name are always
 * "android", and model and device name both come from Build.MODEL.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 
 * 设备及应用信息
 *
 */
public class DeviceInfo {
	private static final String TAG = DeviceInfo.class.getName();
	/**
	 * volatile so the unsynchronized null check in getInstance sees a fully constructed instance.
	 */
	private static volatile DeviceInfo instance = null;
	private static final Object lock = new Object();
	private Context context;

	private DeviceInfo(Context context) {
		super();
		this.context = context;
		
	    TelephonyManager tm = (TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE);
		this.deviceId = tm.getDeviceId();
		this.platform = "android";
		this.model = Build.MODEL;//android.os.Build.MODEL获取的是手机的型号
		this.deviceName = Build.MODEL;
		this.osName = "android";
		this.osVersion = Build.VERSION.RELEASE;
		
		PackageManager pm = this.context.getPackageManager();
		
		try {
			ApplicationInfo ai = pm.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
			// Bundle.getInt yields 0 when the key is absent, so a missing PRODUCTID gives
			// productId "0".
			int productId = ai.metaData.getInt("PRODUCTID");
			this.productId = Integer.valueOf(productId).toString();
		} catch (PackageManager.NameNotFoundException e) {
			// 无法获取产品编号
		}
		
		try {
			PackageInfo pi = pm.getPackageInfo(this.context.getPackageName(),  0);
			this.appVersion = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// 无法获取版本号
		}
	}
	
	public static DeviceInfo getInstance(Context context){
		// The fast path skips the lock once the instance exists; otherwise initialize creates it
		// under the lock and checks for null again, so two racing first calls still build only one
		// instance.
		return instance != null ? instance : initialize(context).instance;
	}
	
	private static DeviceInfo initialize(Context context){
		synchronized(lock){
			if(instance == null)instance = new DeviceInfo(context);
		}
		return instance;
	}

	public final String getDeviceId() {
		return deviceId;
	}
	public final String getPlatform() {
		return platform;
	}
	public final String getAppVersion() {
		return appVersion;
	}
	public final String getModel() {
		return model;
	}
	public final String getDeviceName() {
		return deviceName;
	}
	public final String getOsName() {
		return osName;
	}
	public final String getOsVersion() {
		return osVersion;
	}
	public final String getProductId() {
		return productId;
	}
	
	private String deviceId;// 设备唯一标识，移动设备取手机IMEI值
	private String platform;// 平台
	private String appVersion;// 应用程序版本
	private String model;// 设备型号
	private String deviceName;// 设备名称
	private String osName;// 操作系统名称
	private String osVersion;// 操作系统版本号
	private String productId;// 产品编号，取自meta-data中的PRODUCTID
}
