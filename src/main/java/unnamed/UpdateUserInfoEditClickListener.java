package unnamed;

import android.view.View;

import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

/**
 * Same submission as the field listener: mobile number, code and code type are fixed when the listener is built.
 */
public final class UpdateUserInfoEditClickListener implements android.view.View.OnClickListener {


	@Override
	public void onClick(View v) {
		
		UpdateUserInfoActivity.submitPassword(activity, mobileNo, validCode, phoneCodeType);
	}
	
	final UpdateUserInfoActivity activity;
	private final String mobileNo;
	private final String validCode;
	private final int phoneCodeType;

	public UpdateUserInfoEditClickListener(UpdateUserInfoActivity activity, String mobileNo, String validCode, int phoneCodeType)
	{
		super();
		this.activity = activity;
		this.mobileNo = mobileNo;
		this.validCode = validCode;
		this.phoneCodeType = phoneCodeType;
	}
}
