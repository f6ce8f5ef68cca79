package com.zenvivik.ylb.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;

import org.robolectric.shadows.ShadowToast;

/** The user's steps that the core tests share: tabs, logging in from Home, taps on texts, toasts. */
final class Steps {

	private Steps() {
	}

	/** Taps a tab of Home. */
	static void tab(Activity home, int id) {
		home.findViewById(id).performClick();
		AppDriver.idleFor(100);
	}

	/** From Home: the account tab opens login; logs in and returns the screen that login opens next. */
	static Activity logIn(Activity home, String name, String password, boolean autoLogin) {
		tab(home, R.id.tab04);
		Activity login = AppDriver.launchNext(home);
		((CheckBox) login.findViewById(R.id.auto_login)).setChecked(autoLogin);
		AppDriver.logIn(login, name, password);
		return AppDriver.waitFor("the screen after login", () -> AppDriver.launchNext(login));
	}

	/** Taps the first clickable view that holds the shown text (the text view or a row around it). */
	static void tapText(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		while (view != null && !view.hasOnClickListeners() && !(view.getParent() instanceof android.widget.AdapterView)) {
			view = view.getParent() instanceof View ? (View) view.getParent() : null;
		}
		if (view == null) {
			throw new AssertionError("nothing to tap at " + text);
		}
		if (view.getParent() instanceof android.widget.AdapterView && !view.hasOnClickListeners()) {
			android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
			int position = list.getPositionForView(view);
			list.performItemClick(view, position, list.getItemIdAtPosition(position));
		} else {
			view.performClick();
		}
	}

	private static View find(View view, String text) {
		if (!view.isShown()) {
			return null;
		}
		if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The text of the latest toast: the app's own (MyApplication.showToast) or a plain one. */
	static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) {
			return null;
		}
		View view = toast.getView();
		TextView text = view == null ? null : (TextView) view.findViewById(R.id.toast_layout_tv);
		return text != null ? String.valueOf(text.getText()) : ShadowToast.getTextOfLatestToast();
	}

	/** The intent of the activity that the given one started last (not built), or null. */
	static Intent started(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}
}
