/*
 * Test helpers shared by the property tests, built on AppDriver and the backend's State.
 * propertyTab logs zhangsan in, switches Home to the property tab and clears every intent started
 * so far. After that, next(from) returns only the screens a later tap opens. holdings and detail
 * chain the screens tab → list → first row's detail, and each launches the intent that next
 * returns. opens checks which activity an intent targets. inRow finds a view inside the row that
 * shows a given text. zhangsan and holding read the backend's live State, which tests change
 * directly between steps.
 */
package com.zenvivik.ylb.property;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.HoldingInfoActivity;
import com.zenvivik.ylb.activity.HomeActivity;
import com.zenvivik.ylb.activity.PropertyLiCaiActivity;

import stubs.Backend;
import stubs.State;

/** What the asset tests share: zhangsan's property tab, the screens it opens, his holdings, list rows. */
final class Assets {

	private Assets() {
	}

	/** Home on the property tab, zhangsan logged in. */
	static HomeActivity propertyTab() {
		// The false passed to logIn is the same in every test here; propertyTab is called first,
		// before a test adds to or edits State.
		HomeActivity home = (HomeActivity) AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false);
		home.findViewById(R.id.tab02).performClick();
		// Waiting for the 盈利宝 row to be shown means the tab's data has loaded, so totals can be
		// read right after this call returns.
		AppDriver.waitFor("the property tab", () -> AppDriver.shown(home.getWindow().getDecorView(), R.id.property_ly_yinglibao));
		// what was started on the way (the next started activity is taken from the top of one list for all)
		while (shadowOf(home).getNextStartedActivity() != null) {
		}
		return home;
	}

	/** The intent of the next screen that the activity starts (waiting for it, when a request goes first). */
	static Intent next(Activity from) {
		// The wait covers taps that send a request before they start an activity; a null from
		// getNextStartedActivity just means "not yet".
		return AppDriver.waitFor("the next screen of " + from.getClass().getSimpleName(),
				() -> shadowOf(from).getNextStartedActivity());
	}

	/** Asserts that the intent opens that activity, and gives it back. */
	static Intent opens(Class<? extends Activity> type, Intent intent) {
		// Compares by class name, so an intent to a different screen fails here with both names in
		// the message.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** The holdings screen of a kind (0 定期, 1 活期, 2 基金), opened from the property tab. */
	static Activity holdings(Activity home, int kind) {
		// kind is an index into this array of the three row ids, so only 0, 1 and 2 are valid; for
		// example, 2 taps the 基金 row.
		AppDriver.tap(home, new int[] {R.id.property_ly_licai_dingqi, R.id.property_ly_licai_huoqi, R.id.property_ly_licai_jijin}[kind]);
		Activity list = AppDriver.launch(PropertyLiCaiActivity.class, next(home));
		// A shown holding row means the list's request has come back, so detail() can tap its
		// first row right away.
		AppDriver.waitFor("holdings", () -> AppDriver.shown(list.getWindow().getDecorView(), R.id.property_list_item_ly_holding));
		return list;
	}

	/** The holding detail of the first row of a holdings screen. */
	static Activity detail(Activity list) {
		AppDriver.tap(list, R.id.property_list_item_ly_holding);
		return AppDriver.launch(HoldingInfoActivity.class, next(list));
	}

	/** The view with this id of the list row that shows the text. */
	static View inRow(Activity activity, String text, int id) {
		// Starts at the view showing the text and climbs its parents until one of them contains
		// the id, so the id is found in that row and not in another row that reuses the same
		// layout.
		View v = AppDriver.withText(activity.getWindow().getDecorView(), text);
		while (v.findViewById(id) == null) {
			v = (View) v.getParent();
		}
		return v.findViewById(id);
	}

	/**
	 * The user record in the backend's live state; changing its fields or lists changes what the
	 * next request returns.
	 */
	static State.User zhangsan() {
		return Backend.state().user("zhangsan");
	}

	/**
	 * The holding with this fundcode in zhangsan's live state, for reading or changing its vol
	 * before or after a trade.
	 */
	static State.Holding holding(String fundcode) {
		return zhangsan().holding(fundcode);
	}
}
