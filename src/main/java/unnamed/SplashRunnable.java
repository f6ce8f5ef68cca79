/*
 * Posted with a delay by SplashFragment; when it runs, it sends an empty message to the fragment's
 * handler, so the routing happens in SplashHandler.handleMessage.
 */
package unnamed;

import android.os.Message;

final class SplashRunnable implements Runnable {
	
	final SplashFragment fragment;

	SplashRunnable(final SplashFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		final Message msg = this.fragment.handler.obtainMessage();
		this.fragment.handler.sendMessage(msg);
	}
}
