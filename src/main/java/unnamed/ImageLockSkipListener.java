/*
 * Handles skipping the gesture lock. It turns off the lock flag in the shared UserInfo and saves
 * the session, then opens HomeActivity and finishes the current activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.activity.HomeActivity;

final class ImageLockSkipListener implements View.OnClickListener {

	final ImageLockSetFragment outer;

	ImageLockSkipListener(final ImageLockSetFragment imageLockSetFragment) {
		super();
		this.outer = imageLockSetFragment;
	}

	@Override
	public final void onClick(final View v) {
		UserInfo.getInstance().setImglock(false);
		this.outer.app.saveSession();
		final Activity activity = this.outer.getActivity();
		// When the fragment is detached, navigation is skipped, but the disabled flag has already
		// been saved.
		if (activity != null) {
			outer.startActivity(new Intent(activity, HomeActivity.class));// jump到HomeActivity
			activity.finish();
		}
	}
}
