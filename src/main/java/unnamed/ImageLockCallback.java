/*
 * Checks a drawn pattern against the stored lock string once the pattern is cleared. On a match it
 * leaves the lock screen and resets the error count. On a mismatch it raises the count, and after
 * five failures it clears the login and sends the user to LoginActivity.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.zenvivik.ylb.activity.HomeActivity;
import com.zenvivik.ylb.activity.LoginActivity;

final class ImageLockCallback implements ImageLockListener {
	private final boolean fromUnlock;
	final ImageLockFragment owner;
	private final String savedPassword;

	ImageLockCallback(ImageLockFragment imageLockFragment, String savedPassword, boolean fromUnlock) {
		this.owner = imageLockFragment;
		this.savedPassword = savedPassword;
		this.fromUnlock = fromUnlock;
	}

	@Override
	public final void onPatternEntered(int[] lock) {
	}

	@Override
	public final void onLockCleared() {
		String imgLockPasswd = this.owner.imageLock.getImgLockPasswd();
		// An empty pattern is ignored, so lifting off without drawing neither unlocks nor counts
		// as an error.
		if (imgLockPasswd.length() > 0) {
			if (imgLockPasswd.equals(this.savedPassword)) {
				FragmentActivity activity = this.owner.getActivity();
				if (activity != null) {
					if (this.fromUnlock) {
						this.owner.getActivity().finish();
					} else if (AppState.homeStarted) {
						this.owner.getActivity().finish();
					} else {
						this.owner.startActivity(new Intent(activity, HomeActivity.class));
						this.owner.getActivity().finish();
					}
				}
				this.owner.app.resetImgLockErrorTimes();
				return;
			}
			int errorTimes = this.owner.app.incrementImgLockErrorTimes();
			// For example, the third failure gives errorTimes 3, so the message shows 2 chances
			// left. At 5 the logout below runs instead.
			if (errorTimes < 5) {
				this.owner.attentionView.setText("密码错误，还有" + (5 - errorTimes) + "次机会！");
				return;
			}
			this.owner.app.clearLogin();
			this.owner.app.finishOtherActivities(this.owner.getActivity());
			this.owner.startActivity(new Intent(this.owner.getActivity(), LoginActivity.class));
			this.owner.getActivity().finish();
		}
	}
}
