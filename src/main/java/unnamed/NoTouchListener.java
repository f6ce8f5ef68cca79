package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that consumes every event it receives.
 */
final class NoTouchListener implements View.OnTouchListener {
	final RegistSuccessFragment owner;

	NoTouchListener(RegistSuccessFragment registSuccessFragment) {
		this.owner = registSuccessFragment;
	}

	// Consumes every touch so it does not reach the views underneath.
	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		return true;
	}
}
