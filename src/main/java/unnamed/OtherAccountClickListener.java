/*
 * Sends the user from the lock screen to login when the switch-account link is tapped.
 */
package unnamed;

import android.view.View;

final class OtherAccountClickListener implements View.OnClickListener {
	final ImageLockFragment owner;

	OtherAccountClickListener(ImageLockFragment imageLockFragment) {
		this.owner = imageLockFragment;
	}

	@Override
	public final void onClick(View view) {
		this.owner.redirectToLogin();
	}
}
