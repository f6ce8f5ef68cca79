/*
 * Common base for the app's screens. On create it stores the application, sets the application's
 * context and registers the activity; on destroy it unregisters the activity and passes each
 * request it submitted to cancelRequest. Requests go through executeRequest, which submits them to
 * the shared RequestExecutor and records them in pendingTasks, pruning finished ones once more
 * than 10 are held. It also holds the title-bar lookups (initTitleBar must run before hideTitleBar
 * or setTitle), one shared loading dialog that tracks tasks, response checking that sends expired
 * sessions to login, and the pattern-lock flow driven by the static lockRequired flag, which
 * onStop clears and onResume checks.
 */
package com.zenvivik.ylb.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvivik.ylb.MyApplication;
import com.zenvivik.ylb.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AccountStatusCallback;
import unnamed.ActionCallback;
import unnamed.ActivityFinishListener;
import unnamed.ApiRequest;
import unnamed.AppState;
import unnamed.BaseResponse;
import unnamed.CancelDialogListener;
import unnamed.GetRequest;
import unnamed.RequestExecutor;
import unnamed.StringUtils;
import unnamed.TaskProgressDialog;
import unnamed.UrlBuilder;
import unnamed.UserInfo;

public abstract class BaseActivity extends FragmentActivity {

    public static final String CLASS_NAME = BaseActivity.class.getName();

    /**
     * Requests submitted through executeRequest, kept so onDestroy can walk them.
     */
    private List<ApiRequest> pendingTasks = new ArrayList<ApiRequest>();
    /**
     * Assigned in onCreate and null before it runs.
     */
    public MyApplication app;
    public ActionCallback resultListener;

    public TaskProgressDialog loadingDialog;
    protected TextView leftTitleText;
    protected TextView rightTitleText;
    protected TextView centerTitleText;
    protected View rightTitleContainer;
    protected ImageView rightTitleIcon;
    /**
     * This base version only stores the object; BoundCardOfBankActivity overrides setCallbackData
     * to act on the request code.
     */
    private Object callbackData;
    // Static, so ScreenOnReceiver can also clear it when the screen comes back on.
    public static boolean lockRequired = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        app = (MyApplication) getApplication();

        final Context appContext = getBaseContext();
        if (appContext == null) {
            throw new IllegalStateException(
                    "System services not available to Activities before onCreate()");
        }
        MyApplication.setAppContext(appContext);
        // Paired with removeActivity in onDestroy.
        app.addActivity(this);
    }

    protected final void initTitleBar() {
        this.rightTitleContainer = findViewById(R.id.title_rl_right);
        leftTitleText = (TextView) findViewById(R.id.title_tv_left);
        rightTitleText = (TextView) findViewById(R.id.title_tv_right);
        rightTitleIcon = (ImageView) findViewById(R.id.title_iv_right);
        centerTitleText = (TextView) findViewById(R.id.title_tv_center);
        leftTitleText.setOnClickListener(new ActivityFinishListener(this));
    }

    /**
     * Returns true only when ret is 0. Ret 10004 shows a session-expired toast and goes to login,
     * finishing this screen; -3 returns false without a toast; any other non-zero value shows the
     * server message.
     */
    public final boolean isResponseOk(BaseResponse response) {
        boolean result = false;
        if (response.getRet() == -3) {
        } else if (response.getRet() == 10004) {// session过期
            app.showToast("您的安全登录已经到期，为了保护您的账户安全，请重新登录");
            goLogin();
        } else if (response.getRet() != 0) {// 请求失败
            app.showToast(response.getMsg());
        } else {
            result = true;
        }
        return result;
    }

    protected final void hideTitleBar() {
        // rightTitleContainer stays null until initTitleBar runs, so this must be called after it.
        rightTitleContainer.setVisibility(View.GONE);
    }

    protected final void setTitle(String title) {
        centerTitleText.setText(title);
    }

    public final TaskProgressDialog showLoadingDialog(ApiRequest task) {
        // The dialog is created once and reused, and each call adds another task, so one dialog
        // can track several requests.
        if (loadingDialog == null) {
            loadingDialog = new TaskProgressDialog(this, null);
            loadingDialog.setOwnerActivity(this);
            loadingDialog.setOnCancelListener(new CancelDialogListener(this));
        }
        loadingDialog.addTask(task);
        return loadingDialog;
    }

    public final void unbindLoading(ApiRequest task) {
        if (loadingDialog != null) {
            loadingDialog.removeTask(task);
        }
    }

    public final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final String executeRequest(ApiRequest task) {
        if (pendingTasks == null) {
            pendingTasks = new ArrayList<ApiRequest>();
        }

        // 直接判断提交的请求数量太多时才进行清除
        if (pendingTasks.size() > 10) {
            Iterator<ApiRequest> it = pendingTasks.iterator();
            // 清除掉已完成的请求
            while (it.hasNext()) {
                ApiRequest t = it.next();
                if (t.isDone()) {
                    it.remove();
                }
            }
        }

        RequestExecutor.getInstance(app).submit(task);
        pendingTasks.add(task);
        // The id returned is the submitted task's own request id.
        return task.getRequestId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        app.removeActivity(this);
        // 取消当前界面保存的所有网络请求任务
        for (ApiRequest task : pendingTasks) {
            cancelRequest(task);
        }
        pendingTasks.clear();
    }

    public final void cancelRequest(ApiRequest task) {
        // Only tasks that are non-null and not done are passed to the executor.
        if (task != null && !task.isDone()) {
            RequestExecutor.getInstance(app).execute(task);
        }
    }

    public final void showToast(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    public final void goHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }

    public final boolean isLoggedIn() {
        // Counts as logged in whenever loadSession returns a user.
        return app.loadSession() != null;
    }

    public final void goLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    public final void checkImageLock() {
        // The lock screen opens only when both pattern lock and auto-login are on; LOCK_TYPE is 1
        // when no pattern string is stored and 2 when one is. Otherwise Home opens, and either way
        // this screen finishes.
        if (UserInfo.getInstance().isImglock() && UserInfo.getInstance().isAutologin()) {
            Intent intent = new Intent(this, ImageLockActivity.class);
            if (StringUtils.isBlank(UserInfo.getInstance().getImagelockstr())) {
                intent.putExtra("LOCK_TYPE", 1);
            } else {
                intent.putExtra("LOCK_TYPE", 2);
            }
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        }
    }

    public void setCallbackData(Object callbackData, int requestCode) {
        this.callbackData = callbackData;
    }

    public final void setResultListener(ActionCallback listener) {
        this.resultListener = listener;
    }
    /**
     * Holds the most recent user-info request; each requestUserInfo call replaces it.
     */
    GetRequest userInfoRequest;

    public final void requestUserInfo() {
        // User id goes in the path and session id in the query string.
        String path = String.format("/api/user/info/%s?sessionid=%s",
                UserInfo.getInstance().getUserid(), UserInfo.getInstance()
                        .getSessionid());
        userInfoRequest = new GetRequest(UrlBuilder.buildUrl(path, null),
                new AccountStatusCallback(this));
        // Sent through executeRequest, so the request is recorded and handled in onDestroy along
        // with the rest.
        this.executeRequest(userInfoRequest);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 判断应用是否处于前台
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        boolean onForeground = false;
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(packageName)
                        && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    onForeground = true;
                    break;
                }
            }
        }
        if (!onForeground) {
            // onStop only clears the flag and never sets it to true.
            lockRequired = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfo loginUser = app.loadSession();
        if (loginUser != null) {// 离开app后重新进入时激活图案锁定页面
            // Acts only with a saved session, auto-login on and the flag cleared by onStop; the
            // flag is set back to true at once so later resumes do not open the lock screen again,
            // and the value is copied to AppState.
            if (loginUser.isAutologin() && !lockRequired) {
                lockRequired = true;
                AppState.lockRequired = lockRequired;
                if (lockRequired) {
                    // The lock screen opens only when a pattern string is stored, with LOCK_TYPE 2
                    // and unlock true; this activity is not finished.
                    if (!StringUtils.isBlank(UserInfo.getInstance()
                            .getImagelockstr())) {
                        Intent intent = new Intent(this,
                                ImageLockActivity.class);
                        intent.putExtra("LOCK_TYPE", 2);
                        intent.putExtra("unlock", true);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

}
