package com.zenvivik.ylb.money;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;

import stubs.Backend;
import stubs.State;

/** What the money tests share: logging in from Home, the stand-in's user, list rows, results handed back. */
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
}
