/*
 * Moves from the introduction screen to the home screen. The click starts the home activity and
 * then finishes the introduction activity, so pressing back does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.activity.HomeActivity;
import com.zenvivik.ylb.activity.IntroduceActivity;

public final class IntroduceNextClickListener implements View.OnClickListener
{
	final IntroduceActivity activity;

	public IntroduceNextClickListener(IntroduceActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(this.activity, HomeActivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
		this.activity.finish();
	}
}
