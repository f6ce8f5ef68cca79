package com.zenvivik.ylb.money;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;

import org.robolectric.shadows.ShadowToast;

import stubs.Backend;
import stubs.State;

/** What the money tests share: logging in from Home, finding views by text, pulling a list down. */
final class Money {

	private Money() {
	}

	/** Home after a tap on the account tab opened the login screen and the user logged in there. */
	static Activity loggedIn(String name, String password) {
		Activity home = AppDriver.home();
		home.findViewById(R.id.tab04).performClick();
		Activity login = AppDriver.launchNext(home);
		AppDriver.logIn(login, name, password);
		// the login screen then starts Home anew
		return AppDriver.waitFor("Home after login", () -> AppDriver.launchNext(login));
	}

	static State.User user(String name) {
		return Backend.state().user(name);
	}

	/** The first view under root (shown or not) that is a TextView with exactly this text. */
	static TextView withText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The shown view with this id (tabs keep hidden fragments with the same ids). */
	static View shown(View root, int id) {
		if (root.getId() == id && root.isShown()) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = shown(((ViewGroup) root).getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The nearest view with this id that holds the view (a list row's clickable part). */
	static View ancestor(View view, int id) {
		while (view.getId() != id) {
			view = (View) view.getParent();
		}
		return view;
	}

	/** Takes the result that the finished activity set and hands it to the one that asked for it. */
	static void returnResult(Activity from, Activity to, Intent asked) {
		assertTrue(from.isFinishing());
		shadowOf(to).receiveResult(asked, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	static void tap(Activity activity, int id) {
		shown(activity.getWindow().getDecorView(), id).performClick();
	}

	static TextView withText(Activity activity, String text) {
		return withText(activity.getWindow().getDecorView(), text);
	}

	/** Waits until the activity shows the text. */
	static void waitText(Activity activity, String text) {
		try {
			AppDriver.waitFor(text, () -> AppDriver.texts(activity).contains(text));
		} catch (AssertionError e) {
			throw new AssertionError(e.getMessage() + " in " + AppDriver.texts(activity));
		}
	}

	/** The text of the latest toast (the app shows its own toast view), or null; then forgets it. */
	static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) {
			return null;
		}
		TextView text = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.toast_layout_tv);
		return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
	}

	/** Waits until the latest toast shows the text, then forgets the toasts shown so far. */
	static void waitToast(String text) {
		try {
			AppDriver.waitFor("toast " + text, () -> text.equals(toast()));
		} catch (AssertionError e) {
			throw new AssertionError(e.getMessage() + ", the latest: " + toast());
		}
		ShadowToast.reset();
	}

	/** A finger drags the view's content down by 400 px and lets go. */
	static void pull(View view) {
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
		for (int y = 100; y <= 400; y += 100) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 400, 0));
	}
}
