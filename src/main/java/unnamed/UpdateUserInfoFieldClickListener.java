package unnamed;

import android.view.View;

import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

/**
 * Submits with a value fixed at construction time, not read at click time.
 */
public final class UpdateUserInfoFieldClickListener implements android.view.View.OnClickListener {


	@Override
	public void onClick(View v) {
		
		// key, value and type are passed through unchanged.
		UpdateUserInfoActivity.submitPassword(activity, key, value, type);
	}
	
	final UpdateUserInfoActivity activity;
	private final String key;
	private final String value;
	private final int type;

	public UpdateUserInfoFieldClickListener(UpdateUserInfoActivity activity, String key, String value, int type)
	{
		super();
		this.activity = activity;
		this.key = key;
		this.value = value;
		this.type = type;
	}
}
