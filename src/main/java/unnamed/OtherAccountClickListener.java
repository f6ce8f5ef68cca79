package unnamed;

import android.view.View;

/**
 * Switch-account link. It relogins right away, with no confirmation dialog.
 */
final class OtherAccountClickListener implements View.OnClickListener {
	final ImageLockFragment owner;

	private OtherAccountClickListener(ImageLockFragment imageLockFragment) {
		this.owner = imageLockFragment;
	}

	OtherAccountClickListener(ImageLockFragment imageLockFragment, byte b) {
		this(imageLockFragment);
	}

	@Override
	public final void onClick(View view) {
		String tag = ImageLockFragment.TAG;
		this.owner.redirectToLogin();
	}
}
