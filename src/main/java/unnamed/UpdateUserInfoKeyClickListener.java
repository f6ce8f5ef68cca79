package unnamed;

import android.view.View;

import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

/**
 * Submits with no value; only key and type are sent.
 */
public final class UpdateUserInfoKeyClickListener implements android.view.View.OnClickListener {


	@Override
	public void onClick(View v) {
		
		UpdateUserInfoActivity.submitPassword(activity, key, null, type);
	}
	
	final UpdateUserInfoActivity activity;
	private final String key;
	private final int type;

	public UpdateUserInfoKeyClickListener(UpdateUserInfoActivity activity, String key, int type)
	{
		super();
		this.activity = activity;
		this.key = key;
		this.type = type;
	}
}
