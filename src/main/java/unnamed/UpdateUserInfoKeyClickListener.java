/*
 * The activity, mobile number and code type are captured in final fields at construction, and
 * every click sends them to submitPassword again. A number changed on screen afterwards is not
 * picked up.
 */
package unnamed;

import android.view.View;

import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

/**
 * Submits with no code; only the mobile number and code type are sent.
 */
public final class UpdateUserInfoKeyClickListener implements android.view.View.OnClickListener {


	@Override
	public void onClick(View v) {
		
		UpdateUserInfoActivity.submitPassword(activity, mobileNo, null, phoneCodeType);
	}
	
	final UpdateUserInfoActivity activity;
	private final String mobileNo;
	private final int phoneCodeType;

	public UpdateUserInfoKeyClickListener(UpdateUserInfoActivity activity, String mobileNo, int phoneCodeType)
	{
		super();
		this.activity = activity;
		this.mobileNo = mobileNo;
		this.phoneCodeType = phoneCodeType;
	}
}
