/*
 * Checks a remote JSON endpoint for an app update and, if one is needed, prompts the user from a
 * Service context. execute must get the URL as its first argument. doInBackground downloads the
 * response and parses it into UpdateInfo off the main thread. onPostExecute then shows either a
 * forced prompt (update or quit the app) or an optional one (update, ignore this version, later).
 * The listener classes read the package-private service, context and prefs fields. The ignore
 * handler records the skipped version under KEY_LAST in PREF_FILE, and the optional branch checks
 * that value before prompting.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.view.WindowManager;
import android.widget.Button;

import com.zenvivik.ylb.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 
 * UpdateTask下载 配置文件
 *
 */
public class UpdateTask extends AsyncTask{
	private static final String TAG = UpdateTask.class.getName();
	/**
	 * Kept alongside context because the forced-cancel handler needs the Service's application
	 * object.
	 */
	Service service;
	Context context;
	private String url;
	SharedPreferences prefs;
	public static String PREF_FILE = "update_ver.pre";
	public static String KEY_VERSION = "ver";
	public static String KEY_LAST = "last";
	// 从Service弹出的窗口：API 26起系统拒绝TYPE_SYSTEM_ALERT，须用TYPE_APPLICATION_OVERLAY
	static final int ALERT_WINDOW_TYPE = Build.VERSION.SDK_INT >= 26
			? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
	@Override
	protected Object doInBackground(Object... params) {
		// params[0] must be a String. An empty argument list fails here, before
		// downloadUpdateInfo's own checks run.
		return downloadUpdateInfo((String) params[0]);
	}
	@Override
	protected void onPostExecute(Object result) {
		
		UpdateInfo updateInfo = (UpdateInfo) result;
		// Nothing is shown when the download failed (null) or when isNeedUpdate is any value other
		// than 1.
		if(updateInfo!=null&&updateInfo.getIsNeedUpdate()==1){
			
			if(updateInfo.getIsNeedForceUpdate()==1){// 强制更新
				
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle(context.getResources().getString(R.string.force_update_title))
					  .setMessage(updateInfo.getUpdateContent()==null?"":updateInfo.getUpdateContent())
					  .setCancelable(false)
					  .setPositiveButton(context.getResources().getString(R.string.confirm_update_yes), new ForceUpdateConfirmListener(this,updateInfo))
					  .setNegativeButton(context.getResources().getString(R.string.confirm_update_no), new ForceUpdateCancelListener(this));
				
				AlertDialog alert = builder.create();
				// With no activity behind it, the dialog needs a system window type to appear from
				// a Service.
				alert.getWindow().setType(ALERT_WINDOW_TYPE);
				alert.show();
				// getButton is called after show because AlertDialog creates its buttons only when
				// first shown; before that it returns null.
				Button positiveButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
				positiveButton.setTextSize(18);
				positiveButton.setTextColor(context.getResources().getColor(R.color.color_link));
				
				Button negativeButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
				negativeButton.setTextSize(18);
				negativeButton.setTextColor(context.getResources().getColor(R.color.color_link));
			 }else{
				 
				 String updateVersion = updateInfo.getUpdateVersion();
				 String ignoredVersion = context.getSharedPreferences(
						 PREF_FILE, Context.MODE_PRIVATE).getString(KEY_LAST, null);
				 
				// A null offered version never matches, so the prompt always appears in that case.
				// Versions that differ only in letter case count as ignored.
				if(updateVersion!=null&&updateVersion.equalsIgnoreCase(ignoredVersion))return;
				// 提示更新
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle(context.getResources().getString(R.string.confirm_update_title))
					   .setMessage(updateInfo.getUpdateContent()==null?"":updateInfo.getUpdateContent())
					   .setCancelable(false)
					   .setPositiveButton(context.getResources().getString(R.string.confirm_update_yes), new UpdateConfirmListener(this,updateInfo))
					   .setNeutralButton(context.getResources().getString(R.string.confirm_update_ignore),new UpdateIgnoreListener(this,updateInfo))
					   .setNegativeButton(context.getResources().getString(R.string.confirm_update_no), new UpdateLaterListener(this));

				AlertDialog alert = builder.create();
				alert.getWindow().setType(ALERT_WINDOW_TYPE);
				alert.show();
				
				 Button btn = alert.getButton(DialogInterface.BUTTON_POSITIVE);
				 btn.setTextSize(18);
				 btn.setTextColor(context.getResources().getColor(R.color.color_link));
				 
				 Button btnNeutral = alert.getButton(DialogInterface.BUTTON_NEUTRAL);
				 btnNeutral.setTextSize(18);
				 btnNeutral.setTextColor(context.getResources().getColor(R.color.color_link));
				 
				 Button btnNegative = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
				 btnNegative.setTextSize(18);
				 btnNegative.setTextColor(context.getResources().getColor(R.color.color_link));
			}
		}
	}
	public UpdateTask(Service service){
		this.service = service;
		this.context = service;
	}
	
	/**
	 * Returns null on any failure: a non-200 status, a bad URL, a timeout, an I/O error or a parse
	 * error all leave updateInfo null, and the exceptions are swallowed.
	 */
	private UpdateInfo downloadUpdateInfo(String... params) {
		UpdateInfo updateInfo=null;
		HttpURLConnection conn = null;
		InputStream is = null;
	    if( params!=null && params.length > 0 && params[0] != null ) {
	    	this.url=params[0];
	        try {
	        	URL updateUrl = new URL(url);
	            conn = (HttpURLConnection) updateUrl.openConnection();
	            // 20-second limits for connecting and for each read, so a stalled server ends the
	            // check instead of blocking the worker thread.
	            conn.setConnectTimeout(20000);
	            conn.setReadTimeout(20000);
	            if( conn.getResponseCode() == HttpURLConnection.HTTP_OK ) {
	                is = conn.getInputStream();
	                ByteArrayOutputStream baos = new ByteArrayOutputStream();
	                byte[] buffer = new byte[1024];
	                int len = 0;
	                // Reads in 1024-byte chunks until read returns -1, and the whole body is held
	                // in memory before parsing.
	                while( -1 != (len = is.read(buffer)) ) {
	                	baos.write(buffer, 0, len);
	                }
	                //将服务端的json格式的数据串转换成UpdateInfo对象
	                updateInfo = JsonUtils.fromJson(baos.toString("utf8"), UpdateInfo.class);
	            }
	        } catch (MalformedURLException e) {
	        } catch (IOException e) {
	        } catch (Exception e) {
	        } finally {
	            // The connection is disconnected before the stream is closed, and both steps run
	            // whether or not an exception occurred.
	            if( conn!=null )conn.disconnect();
	            if( is != null ) {
	            	try {
		            	is.close();
            		} catch (IOException e) {
            			e.printStackTrace();
            		}
	            }
	        }
	    }
	    return updateInfo;
    }
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
