/*
 * Tests Home and the launcher around it: the splash's routes, tab switching behind a login, the
 * gesture lock chosen from the saved session, leaving with two backs, and logging out. Each test
 * begins with freshProcess, directly or through AppDriver.home(), so that statics left by an
 * earlier test don't leak in. The helpers tell the visible tab fragment through HomeActivity's
 * static getters, and count carousel threads from the JVM's live stack traces.
 */
package com.zenvivik.ylb.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.MyApplication;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.HomeActivity;
import com.zenvivik.ylb.activity.ImageLockActivity;
import com.zenvivik.ylb.activity.LoginActivity;
import com.zenvivik.ylb.activity.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AccountFragment;
import unnamed.MsgFragment;
import unnamed.ProductFragment;
import unnamed.PropertyFragment;
import unnamed.UserInfo;

/** The splash's routes, Home's tabs, leaving the app, logging out. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void aLaterRunOpensHomeOnTheProductTab() {
		Activity home = AppDriver.home();
		assertEquals(HomeActivity.class, home.getClass());
		assertTrue(((RadioButton) home.findViewById(R.id.tab01)).isChecked());
		assertTrue(shown(home) instanceof ProductFragment);
	}

	@Test
	public void leavingTheSplashBeforeItsThreeSecondsOpensNothing() {
		AppDriver.freshProcess(); // a first run: the introduction would come next
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// Destroying the splash before its delay ends must cancel the pending start; the idle of
		// 3500 ms afterwards shows that nothing was started.
		main.pause().stop().destroy();
		AppDriver.idleFor(3500);
		assertNull(shadowOf(main.get()).getNextStartedActivity());
	}

	@Test
	public void theProductTabsCarouselThreadEndsWithHome() {
		AppDriver.freshProcess();
		// A baseline count, since carousel threads from earlier tests in the same JVM may still be
		// alive.
		long before = carousels();
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		// Home's product tab adds one carousel thread, and waitFor is needed because that thread's
		// stack shows the runnable only once it runs.
		AppDriver.waitFor("the carousel", () -> carousels() == before + 1);
		home.pause().stop().destroy();
		// Destroying Home must let the thread end, bringing the count back to the baseline.
		AppDriver.waitFor("the carousel's end", () -> carousels() == before);
	}

	@Test
	public void anAutoLoginSessionWithTheGestureLockOpensTheLockToSetThenToVerifyThePattern() {
		Activity lock = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", true);
		assertEquals(ImageLockActivity.class, lock.getClass());

		// The restart reads the saved session; with no pattern stored, the lock opens with
		// LOCK_TYPE 1 and the fragment for setting a pattern.
		Activity next = restart();
		assertEquals(ImageLockActivity.class, next.getClass());
		assertEquals(1, next.getIntent().getIntExtra("LOCK_TYPE", 0));
		assertNotNull(((FragmentActivity) next).getSupportFragmentManager().findFragmentByTag("FragmentSetImageLock"));

		// the pattern that the lock screen stores once it is drawn twice
		UserInfo.getInstance().setImagelockstr("0124");
		((MyApplication) next.getApplication()).saveSession();
		// With a pattern in the saved session, the restart opens the lock with LOCK_TYPE 2 and the
		// fragment for checking it.
		next = restart();
		assertEquals(2, next.getIntent().getIntExtra("LOCK_TYPE", 0));
		assertNotNull(((FragmentActivity) next).getSupportFragmentManager().findFragmentByTag("FragmentCheckImageLock"));
	}

	@Test
	public void tabsNeedALoginOnceAndShowTheirFragmentsAgainAfterwards() {
		Activity home = AppDriver.home();
		AppDriver.tap(home, R.id.tab02);
		// Logged out, the property tab opens login instead of its fragment.
		assertEquals(LoginActivity.class, AppDriver.launchNext(home).getClass());
		assertNull("one login screen only", shadowOf(home).getNextStartedActivity());
		// While login is open, the product tab stays checked.
		assertTrue(((RadioButton) home.findViewById(R.id.tab01)).isChecked());

		// With auto login off, login leads back to Home, which is returned as the new home.
		home = AppDriver.logIn(home, "zhangsan", "abc123", false);
		assertEquals(HomeActivity.class, home.getClass());
		AppDriver.tap(home, R.id.tab02);
		assertTrue(shown(home) instanceof PropertyFragment);
		AppDriver.tap(home, R.id.tab03);
		assertTrue(shown(home) instanceof MsgFragment);
		AppDriver.tap(home, R.id.tab02);
		assertTrue(shown(home) instanceof PropertyFragment);
		AppDriver.tap(home, R.id.tab01);
		assertTrue(shown(home) instanceof ProductFragment);
		// Once logged in, switching tabs starts no activity.
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void backTwiceLeavesTheAppAndKeepsTheLoginOnlyWithAutoLogin() {
		Activity home = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false);
		KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
		// Keys other than back aren't consumed, so dispatchKeyEvent returns false.
		assertFalse("the volume key is left to the system", home.dispatchKeyEvent(volume));
		pressBack(home);
		assertEquals("再按一次退出盈利宝", AppDriver.toast());
		assertFalse(home.isFinishing());
		pressBack(home);
		assertTrue(home.isFinishing());
		// Without auto login, leaving the app leaves no saved session.
		assertNull(AppDriver.savedSession());

		Activity lock = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", true);
		// Skipping the gesture lock leads to Home.
		lock.findViewById(R.id.skip).performClick();
		home = AppDriver.launchNext(lock);
		pressBack(home);
		pressBack(home);
		assertTrue(home.isFinishing());
		// With auto login, the saved session outlives leaving the app.
		assertNotNull(AppDriver.savedSession());
	}

	@Test
	public void loggingOutFromTheAccountTabClearsTheLoginAndChecksTheProductTab() {
		Activity home = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false);
		AppDriver.tap(home, R.id.tab04);
		assertTrue(shown(home) instanceof AccountFragment);
		home.findViewById(R.id.account_tv_quit).performClick();
		// Quitting asks in a dialog first; only its confirm button, followed by the short idle,
		// logs out.
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		AppDriver.idleFor(100);

		assertEquals("您已经退出当前账户", AppDriver.toast());
		assertNull(AppDriver.savedSession());
		assertTrue(((RadioButton) home.findViewById(R.id.tab01)).isChecked());
		assertTrue(shown(home) instanceof ProductFragment);
		// Logging out switches to the product tab without opening a login screen.
		assertNull("no login screen", shadowOf(home).getNextStartedActivity());
	}

	/** A new process started from the launcher, past the splash: the screen it opens. */
	private static Activity restart() {
		// freshProcess clears the in-memory user and AppState, so only what the app saved carries
		// over, as after a new process.
		AppDriver.freshProcess();
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppDriver.idleFor(3500);
		return AppDriver.launchNext(main);
	}

	/** The live threads that turn the product tab's carousel. */
	private static long carousels() {
		// A thread counts while it is alive and any frame of its stack is in
		// unnamed.AutoScrollRunnable; the count can lag a thread's start or end, hence the waits
		// in the test.
		return Thread.getAllStackTraces().entrySet().stream().filter(e -> e.getKey().isAlive()
				&& Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().equals("unnamed.AutoScrollRunnable"))).count();
	}

	private static void pressBack(Activity activity) {
		// Calls onKeyDown directly rather than dispatching the key, then idles 10 ms so that the
		// work it posted runs.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppDriver.idleFor(10);
	}

	/** The one tab fragment that is visible. */
	private static Fragment shown(Activity home) {
		// Idles first, so a pending fragment transaction has run before the fragments are read.
		AppDriver.idleFor(100);
		Fragment visible = null;
		for (Fragment fragment : new Fragment[] {HomeActivity.getTab01Fragment((HomeActivity) home),
				HomeActivity.getTab02Fragment((HomeActivity) home), HomeActivity.getTab03Fragment((HomeActivity) home),
				HomeActivity.getTab04Fragment((HomeActivity) home)}) {
			// A fragment counts as visible when it is added and not hidden; a second visible one
			// fails the test, since switching tabs has to hide the previous fragment.
			if (fragment != null && fragment.isAdded() && !fragment.isHidden()) {
				assertNull("two tabs shown", visible);
				visible = fragment;
			}
		}
		// null when no tab fragment has been added yet.
		return visible;
	}
}
