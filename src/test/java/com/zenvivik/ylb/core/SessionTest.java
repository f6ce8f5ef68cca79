/*
 * Drives the logged-in app under Robolectric through four session rules, against the stub backend
 * whose state each test edits directly. The first test covers renewal after an expired session and
 * a failed renewal. The second covers how a cancelled request is reported. The third covers the
 * account check before a trade, and the fourth covers the pattern lock. Screens are reached and
 * waited on through AppDriver, and the helpers at the end pin what every lock intent and deposit
 * tap must look like.
 */
package com.zenvivik.ylb.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.MyApplication;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.DepositActivity;
import com.zenvivik.ylb.activity.HelpActivity;
import com.zenvivik.ylb.activity.HomeActivity;
import com.zenvivik.ylb.activity.ImageLockActivity;
import com.zenvivik.ylb.activity.PhoneVerifyActivity;
import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.Backend;
import stubs.State;
import unnamed.GetRequest;
import unnamed.ResponseData;
import unnamed.ResponseHandler;
import unnamed.StringUtils;
import unnamed.UserInfo;

/** The silent re-login on an expired session, a cancelled request, the account check before a trade, the lock on return. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

	@Test
	public void anExpiredSessionIsRenewedAndKeptAndAFailedRenewalShowsTheLoginReply() {
		Activity home = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false);
		String old = UserInfo.getInstance().getSessionid();
		// Expiring every session on the backend makes the account tab's next request meet a dead
		// session, which the app must renew without asking the user.
		Backend.state().expireSessions();
		AppDriver.tap(home, R.id.tab04);
		// The name and phone only appear once a request made with the renewed session has
		// succeeded, so this wait proves the renewal went through.
		AppDriver.waitFor("the account's name", () -> AppDriver.texts(home).contains("张三 13800138000"));
		String renewed = UserInfo.getInstance().getSessionid();
		// The renewal must yield a new id that the backend maps to the user id "10001" and that is
		// also the one persisted, so a restart keeps it.
		assertNotEquals(old, renewed);
		assertEquals("10001", Backend.state().sessions.get(renewed));
		assertEquals(renewed, AppDriver.savedSession().getSessionid());
		// how a GET's query takes the renewed session: its encoded values stay as they are
		String get = "https://backend.example:443/api/trade/list?name=%E5%BC%A0%E4%B8%89&sessionid=";
		// Only the value after "sessionid=" is swapped: the percent-encoded name
		// "%E5%BC%A0%E4%B8%89" comes back byte for byte, neither decoded nor encoded twice.
		assertEquals(get + renewed, StringUtils.replaceUrlParam(get + old, "sessionid", renewed));

		State.User user = Backend.state().user("zhangsan");
		// Changing both stored password hashes on the backend makes the next silent re-login with
		// the saved credentials fail.
		user.passwd = user.lowpassword = State.md5("changed elsewhere");
		Backend.state().expireSessions();
		// About and then Help are opened so that the renewal is triggered from a screen other than
		// Home.
		home.findViewById(R.id.account_tv_about).performClick();
		Activity about = AppDriver.launchNext(home);
		about.findViewById(R.id.about_ly_help).performClick();
		Activity help = AppDriver.launchNext(about);
		assertEquals(HelpActivity.class, help.getClass());
		AppDriver.waitToast("登录密码错误，您还可以尝试4次"); // the failed login's reply reaches the screen
		// A failed renewal only shows the reply and starts no further screen from Help.
		assertEquals(null, shadowOf(help).getNextStartedActivity());
	}

	@Test
	public void aCancelledRequestIsReportedOnceHoweverOftenItIsPolled() {
		// A one-element array lets the anonymous handler count, since captured locals must be
		// effectively final.
		int[] cancels = {0};
		ResponseHandler handler = new ResponseHandler() {
			@Override
			public void handleStart() { // the cancel hook, e.g. the account tab's switches flip back here
				cancels[0]++;
			}

			@Override
			public void onSuccess(int status, String message, Map<String, List<String>> headers, byte[] body) {
			}

			@Override
			public void handleFailure(ResponseData response, Exception ex) {
			}
		};
		GetRequest request = new GetRequest("https://backend.example/api/user/start/knowmore", handler);
		request.prepare(); // what cancelRequest has a RequestRunner do
		request.run();
		// isDone is called twice, as a screen's request list would poll it, and the count below
		// proves the polls do not add reports.
		assertTrue(request.isDone() && request.isDone()); // as the screens' request lists poll it
		// Idling lets any callback posted to the main looper run before the count is read.
		AppDriver.idleFor(10);
		assertEquals(1, cancels[0]);
	}

	@Test
	public void theAccountCheckBeforeATradeLeadsToTradePasswordRealNameOrTheTrade() {
		// lisi starts without a trade password, so the first deposit tap must lead to phone
		// verification with code type 2.
		Activity home = AppDriver.logIn(AppDriver.home(), "lisi", "Pass1234", false);
		Activity next = deposit(home); // 444: no trade password yet
		assertEquals(PhoneVerifyActivity.class, next.getClass());
		assertEquals(2, next.getIntent().getIntExtra("BUNDLE_PARAM_PHONECODETYPE", 0));
		AppDriver.runCountdownsApart();
		Activity update = AppDriver.verify(next, "13900139000");
		AppDriver.newPassword(update, "Trade2015");
		AppDriver.waitTexts(update, "实名认证", "下一步"); // the same screen goes on to the real name
		// The countdowns are stopped once verification is over, so they do not hold later steps.
		AppDriver.stopCountdowns();
		// The backend now records that lisi has a trade password, which is why the next tap gives
		// a different answer.
		assertEquals(0, Backend.state().user("lisi").needtradepassword);

		next = deposit(home); // 222: not opened, an ID number needed
		assertEquals(UpdateUserInfoActivity.class, next.getClass());
		// Update type 5 is the screen asking for the real name, which the second account state
		// needs.
		assertEquals(5, next.getIntent().getIntExtra("BUNDLE_PARAM_UPDATE_TYPE", 0));

		((MyApplication) home.getApplication()).clearLogin(); // lisi logged out
		// zhangsan's account is fully opened, so the same tap opens the deposit screen directly
		// with the fund code "000901".
		home = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false);
		next = deposit(home); // 333: go on
		assertEquals(DepositActivity.class, next.getClass());
		assertEquals("000901", next.getIntent().getStringExtra("fundcode"));
	}

	@Test
	public void thePatternLockComesBackWhenTheAppReturnsFromTheBackgroundOrTheScreenTurnsOn() {
		BaseActivity.lockRequired = true; // as in a new process
		// Here the login is called with true, and the screen it returns is used only to reach the
		// application and save the session.
		Activity lock = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", true);
		// "0124" matches the dots 0, 1, 2, 4 that are drawn at the unlock step below.
		UserInfo.getInstance().setImagelockstr("0124"); // the pattern drawn on the lock screen
		((MyApplication) lock.getApplication()).saveSession();
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		// A Home set up in the foreground asks for no lock at once.
		assertEquals(null, shadowOf(home.get()).getNextStartedActivity());

		ActivityManager manager = (ActivityManager) home.get().getSystemService(Context.ACTIVITY_SERVICE);
		// An empty process list makes the app look backgrounded when Home stops, and that is what
		// arms the lock for its return.
		shadowOf(manager).setProcesses(Collections.emptyList()); // the app is in the background
		home.pause().stop();
		home.restart().resume();
		Intent unlock = shadowOf(home.get()).getNextStartedActivity();
		// Returning from the background must start ImageLockActivity with lock type 2.
		assertLock(unlock);
		Activity lockScreen = AppDriver.launch(ImageLockActivity.class, unlock);
		AppDriver.draw(lockScreen, 0, 1, 2, 4);
		assertTrue("the right pattern closes the lock", lockScreen.isFinishing());
		assertEquals("and opens no second Home", null, shadowOf(lockScreen).getNextStartedActivity());
		home.pause().resume();
		// The lock is asked once per return, so a plain pause and resume afterwards starts
		// nothing.
		assertEquals("once per return", null, shadowOf(home.get()).getNextStartedActivity());

		// Turning the screen on arms the lock again, and idling delivers the broadcast before the
		// next resume checks it.
		home.get().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		AppDriver.idleFor(100);
		home.pause().resume();
		assertLock(shadowOf(home.get()).getNextStartedActivity());
	}

	/**
	 * Both lock triggers must name ImageLockActivity and pass LOCK_TYPE 2, and a missing extra
	 * reads as 0 so it fails.
	 */
	private static void assertLock(Intent intent) {
		assertEquals(ImageLockActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("LOCK_TYPE", 0));
	}

	/** Taps "立即存款" of the product tab's first recommended fund and returns the screen it opens. */
	private static Activity deposit(Activity home) {
		// The button only exists after the product tab's recommended funds have loaded, so the tap
		// waits for its text.
		AppDriver.waitFor("the recommended funds", () -> AppDriver.texts(home).contains("立即存款"));
		AppDriver.tapText(home, "立即存款");
		// The screen started by the tap depends on the account check's answer, which the callers
		// assert.
		return AppDriver.next(home);
	}
}
