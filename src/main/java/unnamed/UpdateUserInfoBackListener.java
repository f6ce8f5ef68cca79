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
			
			// Type 0 goes to the login screen before this screen closes.
			case 0:
				activity.startActivityByClass(LoginActivity.class);
				break;
			
			case 1:
				activity.finish();
				break;
		
			case 2:
				activity.finish();
				break;
				
			case 3:
				activity.finish();
				break;
				
			// No break here: type 4 logs out and then runs type 5's finish.
			case 4:
				activity.app.clearLogin();
				
			case 5:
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
