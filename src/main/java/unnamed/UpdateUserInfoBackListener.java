package unnamed;

import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.LoginActivity;
import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

/**
 * Back handling depends on the update type, and the activity is finished at the end in every case.
 */
public final class UpdateUserInfoBackListener implements android.view.View.OnClickListener {


	@Override
	public void onClick(View v) {
		
		if(v.getId() == R.id.title_ly_left){
			
			switch(UpdateUserInfoActivity.getUpdateType(activity)){
			
			// The find-password type goes to the login screen before this screen closes.
			case UpdateUserInfoActivity.UPDATE_TYPE_FIND_PASSWORD1:
				activity.startActivityByClass(LoginActivity.class);
				break;
			
			case 1:
				activity.finish();
				break;
		
			case UpdateUserInfoActivity.UPDATE_TYPE_SETTRADE_PASSWORD:
				activity.finish();
				break;
				
			case UpdateUserInfoActivity.UPDATE_TYPE_FIND_PASSWORD2:
				activity.finish();
				break;
				
			// No break here: the reset-password type logs out and then runs the real-name type's finish.
			case UpdateUserInfoActivity.UPDATE_TYPE_RESET_PASSWORD:
				activity.app.clearLogin();
				
			case UpdateUserInfoActivity.UPDATE_TYPE_REALNAME:
				activity.finish();
				break;
			}
			
			
			activity.finish();
		}
	}
	
	final UpdateUserInfoActivity activity;

	public UpdateUserInfoBackListener(UpdateUserInfoActivity activity)
	{
		super();
		this.activity = activity;
	}
}
