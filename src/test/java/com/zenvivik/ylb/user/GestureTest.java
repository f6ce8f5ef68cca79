/*
 * Drives the gesture-pattern screen through AppDriver. Each test logs in with auto-login on, which
 * opens ImageLockActivity instead of Home, then draws patterns by cell index. It checks the prompt
 * in R.id.attention, the saved session and the activity that follows. A pattern is kept only after
 * it is drawn the same way twice, and starting the app again asks for it. Every way out of the
 * unlock screen other than the right pattern clears the saved session.
 */
package com.zenvivik.ylb.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.HomeActivity;
import com.zenvivik.ylb.activity.ImageLockActivity;
import com.zenvivik.ylb.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;

import unnamed.ImageLockCell;

/** The gesture pattern: set after login with auto-login, skipped, and checked when the app starts again. */
@RunWith(RobolectricTestRunner.class)
public class GestureTest {

	@Test
	public void thePatternIsSetWithFourDotsDrawnTwiceAndUnlocksTheNextStart() {
		// The last argument turns auto-login on, so the login ends on the set-pattern screen and
		// not on Home, unlike the logins in LoginTest.
		Activity lock = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", true);
		assertEquals(ImageLockActivity.class, lock.getClass());
		// Three cells are refused as too short, because at least 4 dots are needed, and the screen
		// stays on the first drawing.
		AppDriver.draw(lock, 0, 1, 2);
		assertEquals("手势密码至少4位,请重新输入", UserSteps.text(lock, R.id.attention));
		// Four cells are taken as the first drawing, and the prompt then asks for it again.
		AppDriver.draw(lock, 0, 1, 2, 5);
		assertEquals("再次绘制手势密码", UserSteps.text(lock, R.id.attention));
		// A second drawing that differs only in its last cell is refused as a mismatch. Redraw
		// then starts over, which is why setPattern below draws the pattern twice from the start.
		AppDriver.draw(lock, 0, 1, 2, 4);
		assertEquals("两次绘制不一致，请重新绘制", UserSteps.text(lock, R.id.attention));
		AppDriver.tap(lock, R.id.redraw);
		UserSteps.setPattern(lock, 0, 1, 2, 5);
		assertEquals(HomeActivity.class, AppDriver.launchNext(lock).getClass());
		// The saved pattern is the drawn cell indices in order: cells 0, 1, 2, 5 give "0125".
		assertEquals("0125", AppDriver.savedSession().getImagelockstr());

		// Starting again with a pattern saved opens the unlock screen. That screen shows the login
		// name and the mobile on two lines.
		Activity unlock = AppDriver.home();
		assertEquals(ImageLockActivity.class, unlock.getClass());
		assertEquals("zhangsan\n13800138000", UserSteps.text(unlock, R.id.user_info));
		AppDriver.draw(unlock, 0, 3, 6, 7);
		// One wrong pattern leaves 4 chances, so the fifth wrong one ends the attempts, as the
		// last test shows.
		assertEquals("密码错误，还有4次机会！", UserSteps.text(unlock, R.id.attention));
		AppDriver.draw(unlock, 0, 1, 2, 5);
		assertEquals(HomeActivity.class, AppDriver.launchNext(unlock).getClass());
		// A right pattern sets the saved error count back to 0.
		assertEquals(0, AppDriver.savedSession().getImgLockErrorTimes());
	}

	@Test
	public void aSecondPatternBegunBesideTheDotsIsDrawnFromTheFirstDotItReaches() {
		Activity lock = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", true);
		// One drawing is done, so the screen is waiting for the second.
		AppDriver.draw(lock, 0, 1, 2, 5);
		View view = lock.findViewById(R.id.img_lock);
		ImageLockCell a = AppDriver.cell(lock, 3), b = AppDriver.cell(lock, 4);
		// The touch goes down at (1,1), which is not on a dot, then moves over cell 3 and on to
		// cell 4.
		AppDriver.touch(view, MotionEvent.ACTION_DOWN, 1, 1);
		AppDriver.touch(view, MotionEvent.ACTION_MOVE, a.getScreenX(), a.getScreenY());
		AppDriver.touch(view, MotionEvent.ACTION_MOVE, b.getScreenX(), b.getScreenY());
		// Drawing the view into an off-screen bitmap lets Robolectric's ShadowCanvas record each
		// drawLine call with its start and end points.
		Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		ShadowCanvas drawn = shadowOf(canvas);
		boolean fromA = false;
		// A single recorded line that starts exactly at cell 3's screen coordinates is enough; a
		// path drawn only from the touch-down point would fail.
		for (int i = 0; i < drawn.getLinePaintHistoryCount(); i++) {
			fromA |= drawn.getDrawnLine(i).startX == a.getScreenX() && drawn.getDrawnLine(i).startY == a.getScreenY();
		}
		assertTrue("a line starts at the first dot reached", fromA);
	}

	@Test
	public void skippingLeavesTheLockOff() {
		Activity lock = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", true);
		AppDriver.tap(lock, R.id.skip);
		assertEquals(HomeActivity.class, AppDriver.launchNext(lock).getClass());
		// The lock stays off in the saved session, and the next start below opens Home with no
		// unlock screen.
		assertFalse(AppDriver.savedSession().isImglock());
		assertEquals(HomeActivity.class, AppDriver.home().getClass());
	}

	@Test
	public void fiveWrongPatternsForgotPatternAndOtherAccountLeadToLogin() {
		// The login and the pattern are set up again before each of the three parts, because each
		// way out clears the saved session.
		UserSteps.setPattern(AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", true), 0, 1, 2, 5);
		Activity unlock = AppDriver.home();
		// Five wrong drawings use up every chance the unlock screen gives.
		for (int i = 0; i < 5; i++) {
			AppDriver.draw(unlock, 8, 7, 6, 3);
		}
		assertEquals(LoginActivity.class, AppDriver.launchNext(unlock).getClass());
		assertNull(AppDriver.savedSession());

		UserSteps.setPattern(AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", true), 0, 1, 2, 5);
		unlock = AppDriver.home();
		// Forgot pattern first asks for confirmation in an alert dialog, and only its positive
		// button leads on to login.
		AppDriver.tap(unlock, R.id.forget_img_lock);
		assertEquals("忘记手势密码，需重新登录。", shownMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waits briefly so the click's effect has landed before the next activity is read.
		AppDriver.idleFor(100);
		assertEquals(LoginActivity.class, AppDriver.launchNext(unlock).getClass());
		assertNull(AppDriver.savedSession());

		UserSteps.setPattern(AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", true), 0, 1, 2, 5);
		unlock = AppDriver.home();
		// Switching account goes to login with no dialog, and it clears the saved session too.
		AppDriver.tap(unlock, R.id.other_account);
		assertEquals(LoginActivity.class, AppDriver.launchNext(unlock).getClass());
		assertNull(AppDriver.savedSession());
	}

	/**
	 * Reads the message of the most recent alert dialog through the platform's
	 * android.R.id.message view. A dialog must have been shown before this is called.
	 */
	private static String shownMessage() {
		View message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
		return String.valueOf(((android.widget.TextView) message).getText());
	}
}
