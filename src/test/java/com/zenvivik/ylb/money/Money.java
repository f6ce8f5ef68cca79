/*
 * Helpers shared by the money tests, for reaching a backend user and a list row's clickable part.
 */
package com.zenvivik.ylb.money;

import android.view.View;

import stubs.Backend;
import stubs.State;

/** What the money tests share: the stand-in's user, list rows. */
final class Money {

	private Money() {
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
}
