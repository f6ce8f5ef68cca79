/*
 * Downloads an update APK in the background behind a progress dialog, checks the file's length and
 * MD5 against the server's UpdateInfo, and on success hands it to the system installer through a
 * content URI. AsyncTask fixes the order of the steps. onPreExecute picks the app's external files
 * directory and checks free space, setting storageOk. doInBackground streams the file and
 * publishes running byte counts, and onPostExecute either shows a failure dialog or starts the
 * install activity. The cancel button sets the shared cancelled flag, which the download loop
 * checks between chunks and which suppresses failure dialogs.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;
import android.widget.Button;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.service.ApkFileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ApkUpdateTask extends AsyncTask {
    /** 日志信息 */
    private static final String TAG = ApkUpdateTask.class.getSimpleName();
    private Context context;
    private ProgressDialog progressDialog;
    /** 下载的apk文件 */
    private File apkFile;
    /** 下载目录 */
    private File downloadDir = null;
    /**
     * Package-private so that UpdateCancelListener can read the force-update flag.
     */
    UpdateInfo updateInfo = null;
    /**
     * onPreExecute sets this to false when storage is not mounted or space is short; downloadApk
     * then skips all work and returns false.
     */
    private boolean storageOk = true;    
    /**
     * Set only after both the length check and the MD5 check pass.
     */
    private boolean downloaded = false;
        
    /** 下载请求是否被取消 */
    boolean cancelled = false;
	@Override
	protected void onProgressUpdate(Object... progress) {  
		// Each value is the cumulative byte count, and onPreExecute set the maximum to the
		// expected size, so 512000 of 1024000 fills half the bar.
		progressDialog.setProgress(((Integer[]) progress)[0]);  
	}
	public ApkUpdateTask(Context context,UpdateInfo updateInfo) {
		this.context = context;
		this.updateInfo = updateInfo;
	}
	@Override
	protected Object doInBackground(Object... param) {
		return downloadApk();
	}
	/**
	 * Returns true only when storage was ok, the file matched the expected size and MD5, and no
	 * cancel was requested.
	 */
	private Boolean downloadApk() {
		if (storageOk) {
			if (updateInfo == null) {
				return false;
			}
			String uriStr = updateInfo.getUpdateUrl();
			String apkName = uriStr.substring(
					uriStr.lastIndexOf("productname=") + 12, uriStr.length());
			if(apkName == null){
				apkName = "ylb_online.apk";
			}
			if(!apkName.endsWith(".apk")){
				apkName = apkName + ".apk";
			}
			System.out.println(downloadDir+  "________" + apkName +
					"下载的url："  + uriStr);
			String apkPath = new File(downloadDir
					, "ylb_online.apk").getAbsolutePath();

			boolean downloadSucc = true;
			apkFile = new File(apkPath);
			InputStream is = null;
			FileOutputStream fos = null;
			HttpURLConnection conn = null;
			try {
				// Any existing file is deleted first so that an earlier or partial download is
				// never checked in place of the new one; if createNewFile then fails, the method
				// returns false at once.
				if (apkFile.exists()) {
					apkFile.delete();
				}
				if (!apkFile.createNewFile()) {
					return false;
				}
				URL url = new URL(uriStr);
				conn = (HttpURLConnection) url.openConnection();
				conn.setRequestMethod("GET");
				conn.setConnectTimeout(15000);
				conn.setReadTimeout(10000);
			    // Asks the server not to compress, so the bytes written match the APK's real size,
			    // which the length check below relies on.
			    conn.setRequestProperty("Accept-Encoding", "identity");
			    // On any other status nothing is written, so the empty file fails the length check
			    // unless apkSize is 0.
			    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
			    	int totalFileLen = conn.getContentLength();
			    	is = conn.getInputStream();
			    	fos = new FileOutputStream(apkFile);
			    	byte data[] = new byte[1024];
			    	int downloadedLen = 0;
			    	int len;
			    	while ((len = is.read(data)) != -1) {
			    		// Checked after every read, so a cancel stops the download within one
			    		// 1024-byte chunk, leaving a partial file that fails verification.
			    		if(cancelled){
			    			break;
			    		}
			    		fos.write(data, 0, len);
			    		downloadedLen += len;
			    		this.publishProgress(new Integer[]{downloadedLen});
			    	}
			    	fos.flush();
			    }
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				if(conn != null){
					conn.disconnect();
				}
				// The streams are closed only when both were opened.
				if(is != null && fos != null){
					try {
						is.close();
						fos.close();
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				}
			}
		
		// apkSize is parsed as a decimal long; text that is not a number throws
		// NumberFormatException out of doInBackground.
		long apkLen = Long.parseLong(updateInfo.getApkSize());
		if(apkFile.length() != apkLen){
			downloadSucc = false;
		}else{
			// The MD5 is computed only when the length matches. The string comparison is
			// case-sensitive and FileMd5Util produces lowercase hex.
			String md5OfFile = FileMd5Util.md5OfFile(apkPath);
			if(!md5OfFile.equals(updateInfo.getApkMd5())){
				downloadSucc = false;
			}
		}
			if (downloadSucc) {
				this.downloaded = true;
			}	
		}
		// A cancel still yields false even if the whole file arrived and passed verification.
		if (this.downloaded && !this.cancelled) {
			return true;
		} else {			
			return false;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		Boolean res = (Boolean) result;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		AlertDialog dialog = null;
		Button btnYes, btnNo;
		String btnYesTxt = context.getResources().getString(
				R.string.confirm_update_yes);
		// A false result covers short storage, failed verification and cancel. After a cancel no
		// dialog is shown.
		if (!res) {
			// 下载失败
			if (!cancelled) {
				String text = context.getResources().getString(
						R.string.update_false);
				dialog = new AlertDialog.Builder(this.context).setMessage(text)
						.setPositiveButton(btnYesTxt, new UpdateDismissListener(this)).create();
				// The window type is set before show() so that the dialog can appear from a
				// non-activity context; the value comes from UpdateTask.
				dialog.getWindow().setType(
						UpdateTask.ALERT_WINDOW_TYPE);
				dialog.show();
				btnYes = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
				btnYes.setTextSize(18);
				btnYes.setTextColor(this.context.getResources().getColor(R.color.color_link));
				btnNo = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
				btnNo.setTextSize(18);
				btnNo.setTextColor(this.context.getResources().getColor(R.color.color_link));
			}
		} else {
			// 下载成功则分发下载的文件
			if (downloaded) {
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction(android.content.Intent.ACTION_VIEW);
				String mimetype = null;
				// The extension is taken after the last dot and lowercased, so a file named
				// ylb_online.apk gives "apk" and the package-archive MIME type.
				String fileName = apkFile.getName();
				String fileEnds = fileName.substring(
						fileName.lastIndexOf(".") + 1, fileName.length())
						.toLowerCase();
				if (fileEnds.equals("m4a") || fileEnds.equals("mp3")
						|| fileEnds.equals("mid") || fileEnds.equals("xmf")
						|| fileEnds.equals("ogg") || fileEnds.equals("wav")) {
					mimetype = "audio";
				} else if (fileEnds.equals("3gp") || fileEnds.equals("mp4")) {
					mimetype = "video";
				} else if (fileEnds.equals("jpg") || fileEnds.equals("gif")
						|| fileEnds.equals("png") || fileEnds.equals("jpeg")
						|| fileEnds.equals("bmp")) {
					mimetype = "image";
				} else if (fileEnds.equals("apk")) {
					mimetype = "application/vnd.android.package-archive";
				}
				// An unrecognised extension ends here without starting any activity.
				if (mimetype == null) {	// 未知文件格式
					return ;
				}
				// API 24起file://地址不能交给其他应用，改由ApkFileProvider提供content://地址
				intent.setDataAndType(ApkFileProvider.uriFor(apkFile), mimetype);
				// The installer can only open the content URI from ApkFileProvider with this read
				// grant.
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				context.startActivity(intent);	
			} else {
				if (!cancelled) {
					// 下载失败
					String text = context.getResources().getString(
							R.string.update_cannot);
					dialog = new AlertDialog.Builder(this.context)
							.setMessage(text)
							.setPositiveButton(btnYesTxt, null).create();
					dialog.getWindow().setType(
							UpdateTask.ALERT_WINDOW_TYPE);
					dialog.show();
					btnYes = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
					btnYes.setTextSize(18);
					btnYes.setTextColor(this.context.getResources().getColor(R.color.color_link));
					btnNo = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
					btnNo.setTextSize(18);
					btnNo.setTextColor(this.context.getResources().getColor(R.color.color_link));
				}
			}
		}
	}

	@Override
	protected void onPreExecute() {
		// Parsed as int, this value is used both as the progress maximum and as the free-space
		// threshold.
		int size = Integer.parseInt(this.updateInfo.getApkSize());
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// API 29起应用不能写外部存储根目录，改用本应用的外部文件目录
			this.downloadDir = context.getExternalFilesDir(null);
			StatFs stat = new StatFs(this.downloadDir.getPath());
			// Four blocks are held back. For example, with 4096-byte blocks and 1000 available,
			// free space is 4096 × 996 = 4,079,616 bytes, so a 5,000,000-byte APK sets storageOk
			// to false.
			long freeSpace = stat.getBlockSize()
					* (stat.getAvailableBlocks() - 4L);
			// 空间不足
			if (freeSpace < size) {
				this.storageOk = false;
			}
		} else {
			this.storageOk = false;
		}
		// Without storage no dialog is built; progressDialog stays null, which is why
		// onPostExecute checks it.
		if (this.storageOk) {
			this.progressDialog = new ProgressDialog(context);
			this.progressDialog
					.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			this.progressDialog.setTitle(this.context.getResources().getString(
					R.string.update_title));
			// Back and outside touches do not close the dialog, so only the cancel button, handled
			// by UpdateCancelListener, can act on it.
			this.progressDialog.setCancelable(false);
			this.progressDialog.setMax(size);
			this.progressDialog.setMessage(this.updateInfo.getUpdateContent());
			this.progressDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消",
					new UpdateCancelListener(this));
			this.progressDialog.getWindow().setType(
					UpdateTask.ALERT_WINDOW_TYPE);
			this.progressDialog.show();
		}
	}



}
