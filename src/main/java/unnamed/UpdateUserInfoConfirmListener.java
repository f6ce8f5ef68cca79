/*
 * Any click on the bound view submits the real-name form through the activity; the clicked view's
 * id is not checked.
 */
package unnamed;

import android.view.View;

import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

public final class UpdateUserInfoConfirmListener implements android.view.View.OnClickListener {


	@Override
	public void onClick(View v) {
		
		UpdateUserInfoActivity.submitRealName(activity);
	}
	
	final UpdateUserInfoActivity activity;

	public UpdateUserInfoConfirmListener(UpdateUserInfoActivity activity)
	{
		super();
		this.activity = activity;
	}
}
