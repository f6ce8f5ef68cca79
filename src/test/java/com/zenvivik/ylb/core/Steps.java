package com.zenvivik.ylb.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

/** The step that only the core tests take: the screen an activity started, not waited for. */
final class Steps {

	private Steps() {
	}

	/** The intent of the activity that the given one started last (not built), or null. */
	static Intent started(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}
}
