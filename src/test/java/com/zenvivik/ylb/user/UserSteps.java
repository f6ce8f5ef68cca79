/*
 * Helpers the account tests share, built on AppDriver and Robolectric's toast shadow.
 */
package com.zenvivik.ylb.user;

import android.app.Activity;
import android.widget.TextView;

import com.zenvivik.ylb.AppDriver;

import org.robolectric.shadows.ShadowToast;

/** The user's steps that the account tests share: a screen's text, toasts of taps, patterns. */
final class UserSteps {

	private UserSteps() {
	}

	static String text(Activity activity, int id) {
		// String.valueOf turns the CharSequence into a String, so that tests can compare it with
		// equals.
		return String.valueOf(((TextView) activity.findViewById(id)).getText());
	}

	/** Taps and returns the toast that follows (waiting for the stand-in's reply when there is one). */
	static String tapForToast(Activity activity, int id) {
		// Clears earlier toasts so that only a toast raised by this tap can be returned.
		ShadowToast.reset();
		activity.findViewById(id).performClick();
		return AppDriver.waitFor("a toast", AppDriver::toast);
	}

	/** Draws the same pattern twice on the set-pattern screen. */
	static void setPattern(Activity lock, int... cells) {
		AppDriver.draw(lock, cells);
		AppDriver.draw(lock, cells);
	}
}
