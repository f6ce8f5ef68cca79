/*
 * Tests the small screens reached from Home's account tab, from the product tab's deposit button,
 * and from registration, each against the stubs Backend. Web pages, tips and app rows are compared
 * with what Backend.state() holds rather than with fixed strings. Dialogs are read through
 * ShadowDialog, and started intents through the activity's shadow queue, so a test sees what the
 * app asked for with no other app running. The helpers open an account row after a login and wait
 * until a screen's web view has loaded the backend's text for a key.
 */
package com.zenvivik.ylb.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Html;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.AppRecommendActivity;
import com.zenvivik.ylb.activity.DepositActivity;
import com.zenvivik.ylb.activity.KnowMoreActivity;
import com.zenvivik.ylb.activity.OpenNeedknowActivity;
import com.zenvivik.ylb.activity.OpenProtocolActivity;
import com.zenvivik.ylb.activity.OpenRegistProActivity;
import com.zenvivik.ylb.activity.RegistActivity;
import com.zenvivik.ylb.activity.TipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.Backend;
import stubs.State;

/** The small screens: about, help, app recommendations, trade tips, legal texts. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void aboutShowsTheVersionCallsAfterAskingAndOpensTheWebsite() {
		Activity about = accountRow(R.id.account_tv_about);
		assertTrue(AppDriver.texts(about).contains("版本：1.0.0"));
		about.findViewById(R.id.about_ly_contact).performClick();
		// The contact row first shows the number in a dialog; only confirming starts the
		// ACTION_CALL intent with that number.
		assertTrue(texts(ShadowDialog.getLatestDialog().findViewById(R.id.msg)).equals("400-000-0000"));
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		Intent call = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:400-000-0000", call.getDataString());
		// The website row starts an ACTION_VIEW intent for the site.
		about.findViewById(R.id.about_ly_visit_web).performClick();
		Intent web = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://ylb.example/", web.getDataString());
	}

	@Test
	public void helpShowsTheBackendsHelpPage() {
		Activity about = accountRow(R.id.account_tv_about);
		about.findViewById(R.id.about_ly_help).performClick();
		assertPage(AppDriver.launchNext(about), "help");
	}

	@Test
	public void recommendedAppsShowWithTheirIconsAndOpenTheirDownloadAndABadAnswerIsAnError() {
		Activity home = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false);
		// The first app is kept before the list grows; the copies added are all the second app.
		State.App first = Backend.state().apps.get(0);
		for (int i = 0; i < 12; i++) {
			Backend.state().apps.add(Backend.state().apps.get(1)); // a dozen apps, more than the screen holds
		}
		AppDriver.tap(home, R.id.tab04);
		home.findViewById(R.id.account_tv_recommend).performClick();
		Activity list = AppDriver.launchNext(home);
		assertEquals(AppRecommendActivity.class, list.getClass());
		AppDriver.waitFor("the apps", () -> AppDriver.texts(list).contains(first.productName));
		assertTrue(AppDriver.texts(list).contains(first.productDetailInfo));
		ListView rows = (ListView) list.findViewById(R.id.list_view);
		for (int dy : new int[] { 400, -400 }) { // down and back before the icons arrive: rows are recycled
			for (int i = 0; i < 10; i++) {
				// Ten steps of 400 px down, then ten back up, so that rows scroll out and come
				// back while icon loads are pending; the second visible row must still end up with
				// an icon.
				rows.scrollListBy(dy);
			}
		}
		// getDrawable stays null until an icon is set, so waitFor polls until the row has one.
		AppDriver.waitFor("the icons", () -> ((ImageView) rows.getChildAt(1).findViewById(R.id.app_icon)).getDrawable());
		long t = SystemClock.uptimeMillis(); // a tap on the strip above the rows
		rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5, 0));
		rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 5, 0));
		AppDriver.idleFor(500);
		// The half second of idling lets any click that the list posts run; the touch above the
		// rows must have started nothing.
		assertEquals(null, shadowOf(list).getNextStartedActivity());
		// tapText finds the row by the app's name and clicks it as a list item, which must open
		// the app's download URL.
		AppDriver.tapText(list, first.productName);
		Intent download = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(first.productDownUrl, download.getDataString());

		Backend.state().apps.clear();
		Robolectric.buildActivity(AppRecommendActivity.class).setup();
		// With the app list emptied, a new screen shows the data-error toast instead of rows.
		AppDriver.waitFor("the error", () -> "数据错误！".equals(AppDriver.toast()));
	}

	@Test
	public void aTradeTipShowsTheTipOfTheTypeTheCallerPasses() {
		Activity home = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false);
		// 立即存款 shows up once the product tab has loaded the recommended funds.
		AppDriver.waitFor("the recommended funds", () -> AppDriver.texts(home).contains("立即存款"));
		AppDriver.tapText(home, "立即存款");
		Activity deposit = AppDriver.next(home);
		assertEquals(DepositActivity.class, deposit.getClass());
		// The right title icon is enabled only after the deposit data arrive, and tapping it
		// before that would start nothing.
		AppDriver.waitFor("the deposit data", () -> deposit.findViewById(R.id.title_iv_right).isEnabled());
		deposit.findViewById(R.id.title_iv_right).performClick();
		Activity tip = AppDriver.launchNext(deposit);
		assertEquals(TipActivity.class, tip.getClass());
		// The tip's type comes from the caller's extra, 0 if it is missing.
		int type = tip.getIntent().getIntExtra(TipActivity.TIP_TYPE_KEY, 0);
		// The backend keys tips by the type as a string and holds them as HTML; Html.fromHtml
		// gives the plain text the TextView shows, trimmed as texts() trims it.
		String expected = Html.fromHtml(Backend.state().tips.get(String.valueOf(type))).toString().trim();
		AppDriver.waitFor("the tip", () -> texts(tip.findViewById(R.id.tip)).equals(expected));
	}

	@Test
	public void theLegalTextsShowTheBackendsTexts() {
		Activity home = AppDriver.home();
		AppDriver.tap(home, R.id.tab04);
		Activity login = AppDriver.launchNext(home);
		login.findViewById(R.id.regist).performClick();
		Activity regist = AppDriver.launchNext(login);
		regist.findViewById(R.id.open_protocol).performClick();
		// Registration's protocol link opens its screen, which is checked by both its class and
		// the page it loads.
		assertEquals(OpenRegistProActivity.class, assertPage(AppDriver.launchNext(regist), "jrjuserProtocol").getClass());
		regist.findViewById(R.id.need_know).performClick();
		assertEquals(OpenNeedknowActivity.class, assertPage(AppDriver.launchNext(regist), "needknow").getClass());

		// the step that completes the real name: nothing in the code opens it but its intent
		Activity step3 = Robolectric.buildActivity(RegistActivity.class,
				new Intent().putExtra("REGIST_TYPE", 1)).setup().get();
		// The real-name step has its own need-to-know link, which opens the same screen as the
		// first step's link.
		step3.findViewById(R.id.need_know).performClick();
		assertEquals(OpenNeedknowActivity.class, assertPage(AppDriver.launchNext(step3), "needknow").getClass());
		step3.findViewById(R.id.open_protocol).performClick();
		// The real-name step's protocol link opens a different screen from the first step's
		// protocol link, with its own page.
		assertEquals(OpenProtocolActivity.class, assertPage(AppDriver.launchNext(step3), "protocol").getClass());

		// declared in the manifest, run by its intent: nothing in the code opens it
		assertPage(Robolectric.buildActivity(KnowMoreActivity.class).setup().get(), "knowmore");
	}

	/** Logged in, from the account tab: the screen that the row opens. */
	private static Activity accountRow(int row) {
		Activity home = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false);
		AppDriver.tap(home, R.id.tab04);
		home.findViewById(row).performClick();
		// launchNext, without waiting, since a row opens its screen at once on the click.
		return AppDriver.launchNext(home);
	}

	/** Waits until the screen's web view holds the stand-in's text of that key. */
	private static Activity assertPage(Activity screen, String key) {
		WebView web = (WebView) screen.findViewById(R.id.content);
		String text = Backend.state().texts.get(key);
		// Only the last loadDataWithBaseURL call counts, and the data need only contain the text,
		// so markup around it doesn't matter.
		AppDriver.waitFor(key, () -> shadowOf(web).getLastLoadDataWithBaseURL() != null
				&& shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text));
		return screen;
	}

	private static String texts(android.view.View view) {
		// Works for any TextView and trims the text for comparison; a view of another type throws
		// ClassCastException.
		return String.valueOf(((TextView) view).getText()).trim();
	}
}
