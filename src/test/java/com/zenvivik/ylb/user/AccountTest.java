/*
 * Tests the account tab and real-name authentication for logged-in users. The first test reads the
 * class of each started intent without launching it. The switch test relies on the order of steps:
 * a switch change opens a login-password dialog, a wrong password shows a toast and puts the
 * switch back, and a right one saves the choice in the session. Turning the lock on goes on to
 * ImageLockActivity to set a pattern. The authentication test walks a table of inputs and expected
 * toasts, then submits valid data and checks both the backend user and the saved session.
 */
package com.zenvivik.ylb.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.AboutActivity;
import com.zenvivik.ylb.activity.AppRecommendActivity;
import com.zenvivik.ylb.activity.BankCardActivity;
import com.zenvivik.ylb.activity.BoundCardOfBankActivity;
import com.zenvivik.ylb.activity.HomeActivity;
import com.zenvivik.ylb.activity.ImageLockActivity;
import com.zenvivik.ylb.activity.PhoneVerifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Backend;
import stubs.State;

/** The account tab (its rows and switches) and real-name authentication. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Test
	public void theAccountTabShowsTheUserAndOpensItsRows() {
		Activity home = accountTab(AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false));
		// Name and phone number separated by a space; accountTab waits for that space before any
		// check.
		assertEquals("张三 13800138000", UserSteps.text(home, R.id.account_tv_user_info));
		assertEquals(BankCardActivity.class, opened(home, R.id.account_bank_card));
		assertEquals(AboutActivity.class, opened(home, R.id.account_tv_about));
		assertEquals(AppRecommendActivity.class, opened(home, R.id.account_tv_recommend));
		assertEquals(PhoneVerifyActivity.class, opened(home, R.id.tv_login_pw));
		assertEquals(PhoneVerifyActivity.class, opened(home, R.id.tv_trade_pw));
	}

	@Test
	public void theSwitchesAskForTheLoginPasswordAndAWrongOnePutsThemBack() {
		Activity home = accountTab(AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false));
		CompoundButton autoLogin = (CompoundButton) home.findViewById(R.id.auto_login);
		// Auto-login starts off because logIn was called with false.
		assertFalse(autoLogin.isChecked());
		autoLogin.setChecked(true);
		// The wrong password gives a toast and the switch goes back unchecked; the session is not
		// changed.
		assertEquals("登录密码错误", confirmWrongPassword("abc124"));
		assertFalse(autoLogin.isChecked());
		autoLogin.setChecked(true);
		confirmPassword("abc123");
		AppDriver.waitFor("auto-login on", () -> AppDriver.savedSession().isAutologin());
		assertTrue(autoLogin.isChecked());

		CompoundButton lock = (CompoundButton) home.findViewById(R.id.image_lock);
		// The lock starts on; turning it off takes only the password, while turning it on again
		// also needs a pattern.
		assertTrue(lock.isChecked());
		lock.setChecked(false);
		confirmPassword("abc123");
		AppDriver.waitFor("the lock off", () -> !AppDriver.savedSession().isImglock());
		lock.setChecked(true);
		assertEquals("登录密码错误", confirmWrongPassword("abc124"));
		assertFalse(lock.isChecked());
		lock.setChecked(true);
		confirmPassword("abc123");
		Activity set = AppDriver.next(home);
		assertEquals(ImageLockActivity.class, set.getClass());
		// Pattern 0, 4, 8, 7 is saved as the string 0487; the lock screen finishes without
		// starting another screen.
		UserSteps.setPattern(set, 0, 4, 8, 7);
		assertTrue(set.isFinishing());
		assertNull(AppDriver.launchNext(set));
		assertEquals("0487", AppDriver.savedSession().getImagelockstr());
	}

	@Test
	public void realNameAuthenticationChecksTheIdNumberAndGoesOnToBindACard() {
		Activity home = accountTab(AppDriver.logIn(AppDriver.home(), "lisi", "Pass1234", false));
		AppDriver.tap(home, R.id.account_bank_card);
		Activity cards = AppDriver.launchNext(home);
		AppDriver.tap(cards, R.id.tv_need_bank_card);
		Activity update = AppDriver.launchNext(cards);
		assertEquals("实名认证", UserSteps.text(update, R.id.title_tv_center));
		// Each row is name, ID number and the toast expected: an empty name, an empty number, a
		// 17-digit number, an 18-digit number the check still refuses, and one already held by
		// another account.
		String[][] steps = {
				{ "", "", "输入真实姓名" },
				{ "李四", "", "输入身份证号" },
				{ "李四", "11010119900101123", "请输入正确的身份证号!" },
				{ "李四", "110101199013011230", "请输入正确的身份证号!" },
				{ "李四", "110101199001011237", "该身份证号已被其他账户使用" } };
		for (String[] step : steps) {
			AppDriver.type(update, R.id.et_1, step[0]);
			AppDriver.type(update, R.id.et_2, step[1]);
			assertEquals(step[2], UserSteps.tapForToast(update, R.id.update));
		}
		// The name is left as the last step set it; a new ID number and an invite code in et_3
		// make the submit go through.
		AppDriver.type(update, R.id.et_2, "110101198505050024");
		AppDriver.type(update, R.id.et_3, "F2024");
		AppDriver.tap(update, R.id.update);

		assertEquals(BoundCardOfBankActivity.class, AppDriver.next(update).getClass());
		State.User user = Backend.state().user("lisi");
		assertEquals("李四", user.realname);
		assertEquals("110101198505050024", user.idnumber);
		assertEquals(0, user.needidnumber);
		assertEquals("F2024", user.invitecode);
		// The session stored on the device is updated too, not only the backend user.
		assertEquals(0, AppDriver.savedSession().getNeedidnumber());
	}

	/** Opens the account tab of Home, logged in; returns Home. */
	static Activity accountTab(Activity home) {
		assertEquals(HomeActivity.class, home.getClass());
		AppDriver.tap(home, R.id.tab04);
		// The info text gets its space only once the user's name and phone have loaded.
		AppDriver.waitFor("the user info", () -> UserSteps.text(home, R.id.account_tv_user_info).contains(" "));
		return home;
	}

	private static Class<?> opened(Activity home, int row) {
		AppDriver.tap(home, row);
		// Reads the intent without waiting, so it only works for rows that start a screen at once,
		// with no request first.
		Intent intent = shadowOf(home).getNextStartedActivity();
		try {
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			// A component class that cannot be loaded fails the test as an assertion.
			throw new AssertionError(e);
		}
	}

	/** Types the password into the dialog that a switch opens and confirms. */
	private static void confirmPassword(String password) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.passwd)).setText(password);
		// Clears earlier toasts so the toast read after this confirm is the one it caused.
		ShadowToast.reset();
		dialog.findViewById(R.id.confirm).performClick();
		// Gives the confirm's request 100 ms to finish, so the callers' checks of the switch and
		// the session see its reply.
		AppDriver.idleFor(100);
	}

	/** The same with a wrong password: returns the toast that follows. */
	private static String confirmWrongPassword(String password) {
		confirmPassword(password);
		// Waits until a toast appears; the reset in confirmPassword makes sure it belongs to this
		// confirm.
		return AppDriver.waitFor("a toast", AppDriver::toast);
	}
}
