package unnamed;

import android.view.View;

import com.zenvivik.ylb.activity.BaseActivity;

/**
 * Mutable holder. The constructor sets only activity and callback, and the other fields keep their
 * defaults.
 */
public final class ActivityAction {
	public BaseActivity activity;
	public View view;
	public String text;
	public FundProduct callback;
	public String hint;
	public int mode;
	public int requestCode;

	public ActivityAction(BaseActivity activity, FundProduct callback) {
		this.activity = activity;
		this.callback = callback;
	}
}
