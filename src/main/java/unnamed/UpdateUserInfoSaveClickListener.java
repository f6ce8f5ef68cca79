/*
 * All four values are fixed in the constructor: the activity, the mobile number, the code and the
 * code type. They go to submitPassword unchanged on every click, so text typed into the screen
 * later is not sent.
 */
package unnamed;

import android.view.View;

import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

/**
 * Saves by submitting the code captured when this listener was built.
 */
public final class UpdateUserInfoSaveClickListener implements View.OnClickListener {


	@Override
	public void onClick(View v) {
		
		UpdateUserInfoActivity.submitPassword(activity, mobileNo, validCode, phoneCodeType);
	}
	
	final UpdateUserInfoActivity activity;
	private final String mobileNo;
	private final String validCode;
	private final int phoneCodeType;

	public UpdateUserInfoSaveClickListener(UpdateUserInfoActivity activity, String mobileNo, String validCode, int phoneCodeType)
	{
		super();
		this.activity = activity;
		this.mobileNo = mobileNo;
		this.validCode = validCode;
		this.phoneCodeType = phoneCodeType;
	}
}
