package com.zenvivik.ylb.property;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.HoldingInfoActivity;
import com.zenvivik.ylb.activity.HomeActivity;
import com.zenvivik.ylb.activity.MainActivity;
import com.zenvivik.ylb.activity.PropertyLiCaiActivity;

import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.Backend;
import stubs.State;

/** What the asset tests share: zhangsan's property tab, finding views, waiting for texts and toasts. */
final class Assets {

	private Assets() {
	}

	/**
	 * Home (as AppDriver.home, but keeping its controller to pause and resume it) on the property tab: its tap
	 * opened the login screen, zhangsan logged in there, and the tab was tapped again.
	 */
	static ActivityController<HomeActivity> propertyTab() {
		AppDriver.freshProcess();
		RuntimeEnvironment.getApplication().getSharedPreferences("Fristgo", 0).edit().putBoolean("first", false).commit();
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppDriver.idleFor(3500);
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
				shadowOf(main).getNextStartedActivity()).setup();
		home.get().findViewById(R.id.tab02).performClick();
		AppDriver.logIn(AppDriver.launchNext(home.get()), "zhangsan", "abc123");
		home.get().findViewById(R.id.tab02).performClick();
		AppDriver.waitFor("the property tab", () -> shown(home.get().getWindow().getDecorView(), R.id.property_ly_yinglibao));
		// what was started on the way (the next started activity is taken from the top of one list for all)
		while (shadowOf(home.get()).getNextStartedActivity() != null) {
		}
		return home;
	}

	/** The intent of the next screen that the activity starts (waiting for it, when a request goes first). */
	static Intent next(Activity from) {
		return AppDriver.waitFor("the next screen of " + from.getClass().getSimpleName(),
				() -> shadowOf(from).getNextStartedActivity());
	}

	/** Asserts that the intent opens that activity, and gives it back. */
	static Intent opens(Class<? extends Activity> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Builds the activity of the intent (created, started, resumed). */
	static <T extends Activity> T launch(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The holdings screen of a kind (0 定期, 1 活期, 2 基金), opened from the property tab. */
	static Activity holdings(Activity home, int kind) {
		tap(home, new int[] {R.id.property_ly_licai_dingqi, R.id.property_ly_licai_huoqi, R.id.property_ly_licai_jijin}[kind]);
		Activity list = launch(PropertyLiCaiActivity.class, next(home));
		AppDriver.waitFor("holdings", () -> shown(list.getWindow().getDecorView(), R.id.property_list_item_ly_holding));
		return list;
	}

	/** The holding detail of the first row of a holdings screen. */
	static Activity detail(Activity list) {
		tap(list, R.id.property_list_item_ly_holding);
		return launch(HoldingInfoActivity.class, next(list));
	}

	/** The view with this id of the list row that shows the text. */
	static View inRow(Activity activity, String text, int id) {
		View v = withText(activity.getWindow().getDecorView(), text);
		while (v.findViewById(id) == null) {
			v = (View) v.getParent();
		}
		return v.findViewById(id);
	}

	static State.User zhangsan() {
		return Backend.state().user("zhangsan");
	}

	static State.Holding holding(String fundcode) {
		return zhangsan().holding(fundcode);
	}

	/** The shown view with this id (hidden tabs and rows keep the same ids). */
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

	static void tap(Activity activity, int id) {
		shown(activity.getWindow().getDecorView(), id).performClick();
	}

	/** The first shown TextView with exactly this text. */
	static TextView withText(View root, String text) {
		if (!root.isShown()) {
			return null;
		}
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

	static void tapText(Activity activity, String text) {
		withText(activity.getWindow().getDecorView(), text).performClick();
	}

	/** Waits until the activity shows all the texts. */
	static void waitTexts(Activity activity, String... texts) {
		try {
			AppDriver.waitFor(String.join(", ", texts), () -> AppDriver.texts(activity).containsAll(Arrays.asList(texts)));
		} catch (AssertionError e) {
			throw new AssertionError(e.getMessage() + " in " + AppDriver.texts(activity));
		}
	}

	static void waitToast(String text) {
		try {
			AppDriver.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
		} catch (AssertionError e) {
			throw new AssertionError(e.getMessage() + ", last toast " + ShadowToast.getTextOfLatestToast());
		}
	}
}
