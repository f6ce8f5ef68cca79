package unnamed;

import android.view.View;

import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

/**
 * Saves by submitting the value captured when this listener was built.
 */
public final class UpdateUserInfoSaveClickListener implements View.OnClickListener {


	@Override
	public void onClick(View v) {
		
		UpdateUserInfoActivity.submitPassword(activity, key, value, type);
	}
	
	final UpdateUserInfoActivity activity;
	private final String key;
	private final String value;
	private final int type;

	public UpdateUserInfoSaveClickListener(UpdateUserInfoActivity activity, String key, String value, int type)
	{
		super();
		this.activity = activity;
		this.key = key;
		this.value = value;
		this.type = type;
	}
}
