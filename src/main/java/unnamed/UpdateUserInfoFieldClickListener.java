package unnamed;

import android.view.View;

import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

/**
 * Submits with a code fixed at construction time, not read at click time.
 */
public final class UpdateUserInfoFieldClickListener implements android.view.View.OnClickListener {


	@Override
	public void onClick(View v) {
		
		// mobileNo, validCode and phoneCodeType are passed through unchanged.
		UpdateUserInfoActivity.submitPassword(activity, mobileNo, validCode, phoneCodeType);
	}
	
	final UpdateUserInfoActivity activity;
	private final String mobileNo;
	private final String validCode;
	private final int phoneCodeType;

	public UpdateUserInfoFieldClickListener(UpdateUserInfoActivity activity, String mobileNo, String validCode, int phoneCodeType)
	{
		super();
		this.activity = activity;
		this.mobileNo = mobileNo;
		this.validCode = validCode;
		this.phoneCodeType = phoneCodeType;
	}
}
