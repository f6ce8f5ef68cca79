/*
 * Click listener that closes the activity it was built with, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.zenvivik.ylb.activity.BaseActivity;

public final class ActivityFinishListener
	implements View.OnClickListener
{
	final BaseActivity activity;
	
	public ActivityFinishListener(BaseActivity act)
	{
		activity = act;
	}
	
	@Override
	public final void onClick(View view)
	{
		activity.finish();
	}

}
