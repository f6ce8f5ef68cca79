package com.zenvivik.ylb.user;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.widget.ImageLock;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.ImageLockCell;

/** The user's steps that the account tests share: the login screen, the next screen, toasts of taps, patterns. */
final class UserSteps {

	private static final List<Thread> countdowns = new ArrayList<>();

	private UserSteps() {
	}

	/**
	 * Runs the app's countdowns (AsyncTasks that sleep for minutes) each on its own thread, so they don't hold up
	 * the serial executor; stop() ends them.
	 */
	static void runCountdownsApart() {
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			Thread thread = new Thread(task);
			thread.setDaemon(true);
			countdowns.add(thread);
			thread.start();
		});
	}

	static void stopCountdowns() {
		for (Thread thread : countdowns) {
			thread.interrupt();
		}
		countdowns.clear();
	}

	/** From Home, logged out: the account tab opens the login screen. */
	static Activity loginScreen(Activity home) {
		AppDriver.tap(home, R.id.tab04);
		return AppDriver.launchNext(home);
	}

	/** Waits for the activity that the given one starts and builds it. */
	static Activity next(Activity from) {
		return AppDriver.waitFor("the screen after " + from.getClass().getSimpleName(), () -> AppDriver.launchNext(from));
	}

	static String text(Activity activity, int id) {
		return String.valueOf(((TextView) activity.findViewById(id)).getText());
	}

	/** Taps and returns the toast that follows (waiting for the stand-in's reply when there is one). */
	static String tapForToast(Activity activity, int id) {
		ShadowToast.reset();
		activity.findViewById(id).performClick();
		return AppDriver.waitFor("a toast", AppDriver::toast);
	}

	/** Draws a pattern through the given cells (0..8, row by row) on the screen's pattern lock. */
	static void draw(Activity activity, int... cells) {
		ImageLock lock = (ImageLock) activity.findViewById(R.id.img_lock);
		ImageLockCell[] points;
		try {
			Field field = ImageLock.class.getDeclaredField("points");
			field.setAccessible(true);
			points = (ImageLockCell[]) field.get(lock);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		for (int i = 0; i < cells.length; i++) {
			ImageLockCell cell = points[cells[i]];
			touch(lock, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, cell.getScreenX(), cell.getScreenY());
		}
		touch(lock, MotionEvent.ACTION_UP, 0, 0);
		AppDriver.idleFor(100);
	}

	private static void touch(View view, int action, int x, int y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Draws the same pattern twice on the set-pattern screen. */
	static void setPattern(Activity lock, int... cells) {
		draw(lock, cells);
		draw(lock, cells);
	}
}
