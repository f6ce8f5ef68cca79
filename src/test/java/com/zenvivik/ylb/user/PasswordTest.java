/*
 * Walks three password flows from start to end: forgot login password (SMS code, then ID number,
 * then new password), change login password from the account tab, and set trade password.
 * AppDriver.verify takes the phone screen and its mobile and returns the screen after it.
 * AppDriver.newPassword then completes the new-password screen. The flows share these steps and
 * differ in title and in where they end. The last test walks every check on these screens with bad
 * input and shows the stored password unchanged.
 */
package com.zenvivik.ylb.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BoundIdCardActivity;
import com.zenvivik.ylb.activity.HomeActivity;
import com.zenvivik.ylb.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Backend;
import stubs.State;
import unnamed.StringUtils;

/** The password flows: forgot the login password, change it, set the trade password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

	/**
	 * Every test here requests an SMS code, so each one gets the countdown setup that LoginTest
	 * calls only in its code test.
	 */
	@Before
	public void countdownsApart() {
		AppDriver.runCountdownsApart();
	}

	@After
	public void stopCountdowns() {
		AppDriver.stopCountdowns();
	}

	@Test
	public void aForgottenPasswordIsResetWithCodeAndIdNumberAndTheNewOneLogsIn() {
		Activity phone = forgotPasswordScreen();
		assertEquals("找回密码", UserSteps.text(phone, R.id.title_tv_center));
		AppDriver.type(phone, R.id.phone_num, "13800138000");
		// On the forgot-password path, verifying the code leads to the ID-number check.
		Activity id = AppDriver.verify(phone, "13800138000");
		assertEquals(BoundIdCardActivity.class, id.getClass());
		// The ID number must be the one the account holds; the last test shows how the other cases
		// are refused.
		AppDriver.type(id, R.id.et_boundidcard, "110101199001011237");
		AppDriver.tap(id, R.id.btn_boundidcard);
		Activity update = AppDriver.next(id);
		AppDriver.newPassword(update, "Newpass2015");

		// The flow ends on the login screen, where only the new password works.
		loginWith(AppDriver.next(update), "Newpass2015");
	}

	@Test
	public void changingTheLoginPasswordLogsOutAndTheNewOneLogsIn() {
		// AccountTest.accountTab takes the Home screen that logIn returns and opens its account
		// tab.
		Activity account = AccountTest.accountTab(AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false));
		AppDriver.tap(account, R.id.tv_login_pw);
		Activity phone = AppDriver.launchNext(account);
		assertEquals("修改登录密码", UserSteps.text(phone, R.id.title_tv_center));
		// The mobile is shown masked: the first 3 and the last 4 of its 11 digits are kept, with
		// the middle 4 shown as stars.
		assertEquals("138****8000", UserSteps.text(phone, R.id.tv_phone_num));
		Activity update = AppDriver.verify(phone, "13800138000");
		AppDriver.newPassword(update, "Changed2015");

		// Changing the login password ends the session: the flow returns to login and the saved
		// session is gone.
		Activity login = AppDriver.next(update);
		assertNull(AppDriver.savedSession());
		loginWith(login, "Changed2015");
	}

	@Test
	public void theTradePasswordIsSetFromTheAccountTab() {
		// This account has no trade password yet, so the tab shows the set label.
		Activity account = AccountTest.accountTab(AppDriver.logIn(AppDriver.home(), "lisi", "Pass1234", false));
		assertEquals("设置", UserSteps.text(account, R.id.tv_trade_pw));
		AppDriver.tap(account, R.id.tv_trade_pw);
		Activity phone = AppDriver.launchNext(account);
		assertEquals("设置交易密码", UserSteps.text(phone, R.id.title_tv_center));
		Activity update = AppDriver.verify(phone, "13900139000");
		AppDriver.newPassword(update, "Trade2015");

		// This flow ends by closing its screen instead of opening a new one. The test therefore
		// waits for the screen to finish before reading the state.
		AppDriver.waitFor("the screen to close", update::isFinishing);
		State.User user = Backend.state().user("lisi");
		assertEquals(StringUtils.md5("Trade2015"), user.tradepasswd);
		assertEquals(0, user.needtradepassword);
		// The saved session's flag is cleared too, under its own name needtradepwd.
		assertEquals(0, AppDriver.savedSession().getNeedtradepwd());
	}

	@Test
	public void thePasswordScreensCheckEachInput() {
		Activity phone = forgotPasswordScreen();
		// The checks run in order: no number, then a 10-digit number, then a missing code when
		// going on.
		assertEquals("请输入手机号", UserSteps.tapForToast(phone, R.id.bt_revcode));
		AppDriver.type(phone, R.id.phone_num, "1380013800");
		assertEquals("请输入正确的手机号", UserSteps.tapForToast(phone, R.id.bt_revcode));
		AppDriver.type(phone, R.id.phone_num, "13800138000");
		assertEquals("输入验证码！", UserSteps.tapForToast(phone, R.id.next_step));
		AppDriver.tap(phone, R.id.bt_revcode);
		// Waits until the backend has recorded a code, so the wrong code below is checked against
		// a real code and not against none.
		AppDriver.waitFor("the code", () -> Backend.state().lastSmsCode("13800138000"));
		AppDriver.type(phone, R.id.vcode, "000000x");
		assertEquals("验证码错误或已失效", UserSteps.tapForToast(phone, R.id.next_step));
		AppDriver.type(phone, R.id.vcode, Backend.state().lastSmsCode("13800138000"));
		AppDriver.tap(phone, R.id.next_step);
		Activity id = AppDriver.next(phone);

		assertEquals("请输入身份证号码", UserSteps.tapForToast(id, R.id.btn_boundidcard));
		// 1238 and 123X change only the last character of the accepted number. In the standard
		// 18-digit ID, the weights 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 applied to
		// the first 17 digits sum to 126 here. 126 mod 11 is 5, and 5 maps to the check character
		// 7.
		AppDriver.type(id, R.id.et_boundidcard, "110101199001011238");
		assertEquals("请输入正确的身份证号!", UserSteps.tapForToast(id, R.id.btn_boundidcard));
		AppDriver.type(id, R.id.et_boundidcard, "11010119900101123X");
		assertEquals("请输入正确的身份证号!", UserSteps.tapForToast(id, R.id.btn_boundidcard));
		// This number is well formed, since its check character also works out to 7, but it is not
		// the account's, so it is refused as not matching.
		AppDriver.type(id, R.id.et_boundidcard, "440101198001010017");
		assertEquals("身份证号与账户不符", UserSteps.tapForToast(id, R.id.btn_boundidcard));
		AppDriver.type(id, R.id.et_boundidcard, "110101199001011237");
		AppDriver.tap(id, R.id.btn_boundidcard);

		Activity update = AppDriver.next(id);
		// Each row holds the new password, its confirmation and the toast expected. The rows
		// follow the screen's order of checks: empty, format, missing confirmation, confirmation
		// format, then mismatch.
		String[][] steps = {
				{ "", "", "输入密码" },
				{ "newpass", "", "密码须8位以上数字和字母组合！" },
				{ "Newpass2015", "", "再次输入密码" },
				{ "Newpass2015", "12345678", "密码须8位以上数字和字母组合！" },
				{ "Newpass2015", "Newpass2016", "两次密码输入不一致" } };
		for (String[] step : steps) {
			AppDriver.type(update, R.id.et_1, step[0]);
			AppDriver.type(update, R.id.et_2, step[1]);
			assertEquals(step[2], UserSteps.tapForToast(update, R.id.update));
		}
		// No step above was accepted, so the stored password is still the seed one.
		assertEquals(StringUtils.md5("abc123"), Backend.state().user("zhangsan").passwd);
	}

	/** From Home, logged out: login → 忘记密码. */
	private static Activity forgotPasswordScreen() {
		Activity login = AppDriver.loginScreen(AppDriver.home());
		AppDriver.tap(login, R.id.forget_pass);
		return AppDriver.launchNext(login);
	}

	/** On the login screen that the flow ends with: the new password logs in (the old one no more). */
	private static void loginWith(Activity login, String password) {
		assertEquals(LoginActivity.class, login.getClass());
		AppDriver.type(login, R.id.login_name, "zhangsan");
		AppDriver.type(login, R.id.passwd, "abc123");
		assertEquals("登录密码错误，您还可以尝试4次", UserSteps.tapForToast(login, R.id.login));
		AppDriver.logIn(login, "zhangsan", password);
		assertEquals(HomeActivity.class, AppDriver.next(login).getClass());
	}
}
