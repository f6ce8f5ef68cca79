/*
 * Gives fragments a shared lifecycle base. onAttach stores the host as a BaseActivity, onCreate
 * caches the MyApplication, and the final onCreateView hands off to the abstract two-argument
 * hook. Requests go through addRequest, which submits them to the RequestExecutor singleton and
 * keeps them in pendingRequests until onDestroy walks that list. Callbacks such as CaptchaCallback
 * call showLoading and detachRequest to join and leave the single loadingDialog, and its cancel
 * listener clears the field. handleResponse turns a BaseResponse ret code into a boolean plus
 * feedback for the user.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvivik.ylb.MyApplication;
import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.LoginActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base fragment that provides the title bar lookup, response checking, one loading dialog shared
 * by requests, and tracking of requests that are cancelled in onDestroy.
 */
public abstract class BaseFragment extends Fragment {
	private static final String TAG = BaseFragment.class.getName();
	protected BaseActivity activity;
	protected MyApplication app;

	/**
	 * Every task passed to showLoading shares this dialog. LoadingCancelListener sets it back to
	 * null when the user cancels it.
	 */
	protected TaskProgressDialog loadingDialog;
	/**
	 * Holds requests submitted through addRequest. Finished entries are pruned once it holds more
	 * than ten, and the list is emptied in onDestroy.
	 */
	private List<ApiRequest> pendingRequests = new ArrayList<>();
	protected TextView titleText;
	protected TextView rightText;
	protected TextView leftText;
	protected View rightLayout;
	protected ImageView rightIcon;
	protected View rootView;

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the host activity is not a BaseActivity.
		this.activity = (BaseActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// app stays null until onCreate runs, so handleResponse, addRequest and redirectToLogin
		// need the fragment to be created first.
		app = (MyApplication) getActivity().getApplication();
	}

	/**
	 * The view of every subclass comes from the two-argument hook and is kept in rootView.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = onCreateView(inflater, container);
		return rootView;
	}

	public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

	protected final void switchFragment(int id, Fragment fragment, String tag, boolean addToBackStack) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        trans.replace(com.zenvivik.ylb.R.id.container, fragment, tag);
        // The transaction goes onto the back stack only when the stack is already non-empty. The
        // current top entry is popped first, so the depth stays the same. With an empty stack,
        // Back cannot undo the replace.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            trans.addToBackStack(null);
        }
        trans.commit();
    }

	protected void goBack() {
        // Does nothing when getActivity() is null.
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Returns true only for ret 0. Example: ret 10004 toasts the expiry text and redirects to
	 * login, ret 5 toasts the server msg, and ret -3 also returns false.
	 */
	protected final boolean handleResponse(BaseResponse response) {
        boolean result = false;
        if (response.getRet() == -3) {
            // ret -3 shows no message
        } else if (response.getRet() == 10004) {
            app.showToast("您的安全登录已经到期，为了保护您的账户安全，请重新登录");
            redirectToLogin();
        } else if (response.getRet() != 0) {
            app.showToast(response.getMsg());
        } else {
            result = true;
        }
        return result;
    }


	protected final void setTitle(String title) {
		titleText.setText(title);
	}

	protected final void hideLeftText() {
		leftText.setVisibility(View.GONE);
	}

	protected final void hideRightLayout() {
		rightLayout.setVisibility(View.GONE);
	}

	protected final void initTitleBar(View root) {
		leftText = (TextView) root.findViewById(com.zenvivik.ylb.R.id.title_tv_left);
		rightText = (TextView) root.findViewById(com.zenvivik.ylb.R.id.title_tv_right);
		rightIcon = (ImageView) root.findViewById(com.zenvivik.ylb.R.id.title_iv_right);
		titleText = (TextView) root.findViewById(com.zenvivik.ylb.R.id.title_tv_center);
		rightLayout = root.findViewById(com.zenvivik.ylb.R.id.title_rl_right);
		// The left title text gets a listener whose onClick is empty, so taps on it are consumed
		// and nothing happens.
		leftText.setOnClickListener(new EmptyClickListener(this));
	}

	public final void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

	/**
	 * The login is always cleared. The relogin flag and the login screen follow only when getActivity()
	 * is not null.
	 */
	public final void redirectToLogin() {
        app.clearLogin();
        if (getActivity() != null) {
            // forceLogin is set before LoginActivity starts. FLAG_ACTIVITY_CLEAR_TOP closes any
            // activities above an existing LoginActivity instance in the task.
            AppState.forceLogin = true;
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

	/**
	 * All tasks share one dialog. When getActivity() is null, this returns null and no task is recorded.
	 */
	public final TaskProgressDialog showLoading(ApiRequest task) {
		TaskProgressDialog dialog = null;
		FragmentActivity fragmentActivity = getActivity();
		if (fragmentActivity != null) {
			if (loadingDialog == null) {
				// The dialog is created lazily with the host activity as owner, and its cancel
				// listener is attached once, at creation.
				loadingDialog = new TaskProgressDialog(fragmentActivity, null);
				loadingDialog.setOwnerActivity(fragmentActivity);
				loadingDialog.setOnCancelListener(new LoadingCancelListener(this));
			}
			loadingDialog.addTask(task);
			dialog = loadingDialog;
		}
		return dialog;
	}

	public final void detachRequest(ApiRequest task) {
		// Does nothing when no dialog exists, for example after a cancel has cleared the field.
		if (loadingDialog != null) {
			loadingDialog.removeTask(task);
		}
	}

    public final String addRequest(ApiRequest req) {
		if (pendingRequests == null) {
			pendingRequests = new ArrayList<>();
		}
		// Pruning runs only past ten entries. Example: with 11 entries of which 4 are done, 7
		// remain, and adding the new request gives 8.
		if (pendingRequests.size() > 10) {
			Iterator<ApiRequest> iterator = pendingRequests.iterator();
			while (iterator.hasNext()) {
				ApiRequest request = iterator.next();
				if (request.isDone()) {
					iterator.remove();
				}
			}
		}
        // The request is submitted before it is recorded, and its id goes back to the caller.
        RequestExecutor.getInstance(app).submit(req);
		pendingRequests.add(req);
        return req.getRequestId();
    }

	public final void cancelRequest(ApiRequest req) {
		// Null and finished requests are skipped.
		if (req != null && !req.isDone()) {
            RequestExecutor.getInstance(app).execute(req);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Each tracked request goes through cancelRequest, which skips the finished ones, and then
		// the list is emptied.
		for (ApiRequest request : pendingRequests) {
			cancelRequest(request);
		}
		pendingRequests.clear();
	}
}
