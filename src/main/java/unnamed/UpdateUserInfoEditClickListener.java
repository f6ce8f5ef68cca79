package unnamed;

import android.view.View;

import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

/**
 * Same submission as the field listener: key, value and type are fixed when the listener is built.
 */
public final class UpdateUserInfoEditClickListener implements android.view.View.OnClickListener {


	@Override
	public void onClick(View v) {
		
		UpdateUserInfoActivity.submitPassword(activity, key, value, type);
	}
	
	final UpdateUserInfoActivity activity;
	private final String key;
	private final String value;
	private final int type;

	public UpdateUserInfoEditClickListener(UpdateUserInfoActivity activity, String key, String value, int type)
	{
		super();
		this.activity = activity;
		this.key = key;
		this.value = value;
		this.type = type;
	}
}
