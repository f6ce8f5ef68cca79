package unnamed;

import android.os.Message;

final class SplashRunnable implements Runnable {
	
	final SplashFragment outer;

	SplashRunnable(final SplashFragment fragment) {
		super();
		this.outer = fragment;
	}

	@Override
	public final void run() {
		final Message msg = this.outer.handler.obtainMessage();
		this.outer.handler.sendMessage(msg);
	}
}
