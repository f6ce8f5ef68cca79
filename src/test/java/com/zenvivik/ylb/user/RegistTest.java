/*
 * Drives the register screen opened from login. One test fills every field, then checks the new
 * user in the backend state, the saved session, and the pattern and Home screens that follow. The
 * other test walks the screen's checks in the order it makes them, and shows that no user exists
 * after the refused submits.
 */
package com.zenvivik.ylb.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.CheckBox;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.HomeActivity;
import com.zenvivik.ylb.activity.ImageLockActivity;
import com.zenvivik.ylb.activity.RegistActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Backend;
import stubs.State;
import unnamed.StringUtils;

/** Register from the login screen: the code, the new user on the stand-in, logged in, then the pattern. */
@RunWith(RobolectricTestRunner.class)
public class RegistTest {

	/**
	 * Both tests request an SMS code, so each gets the countdown setup before it and the stop
	 * after it.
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
	public void registeringCreatesTheUserLogsInAndSetsThePattern() {
		Activity regist = registScreen();
		((CheckBox) regist.findViewById(R.id.agreement)).setChecked(true);
		AppDriver.type(regist, R.id.phonenum, "13500135000");
		// Requests the code; the agreement has to be checked before this is allowed.
		AppDriver.tap(regist, R.id.bt_regit_revcode);
		AppDriver.waitFor("the countdown", () -> UserSteps.text(regist, R.id.bt_regit_revcode).endsWith("秒后重新获取"));
		// While the countdown runs, the code button is disabled, so the code cannot be asked for
		// again.
		assertFalse(regist.findViewById(R.id.bt_regit_revcode).isEnabled());
		AppDriver.type(regist, R.id.regit_vcode, Backend.state().lastSmsCode("13500135000"));
		AppDriver.type(regist, R.id.et_1, "wang_xiao");
		AppDriver.type(regist, R.id.et_01, "Regist2015");
		AppDriver.type(regist, R.id.et_2, "Regist2015");
		// Tapping getvcode submits the whole form.
		AppDriver.tap(regist, R.id.getvcode);

		Activity lock = AppDriver.next(regist);
		// Registering logs the new user in and opens the set-pattern screen, as a login with
		// auto-login does.
		assertEquals(ImageLockActivity.class, lock.getClass());
		State.User user = Backend.state().user("wang_xiao");
		assertEquals("13500135000", user.mobileno);
		assertEquals(StringUtils.md5("Regist2015"), user.passwd);
		assertEquals(user.userid, AppDriver.savedSession().getUserid());
		// A five-cell pattern, drawn twice.
		UserSteps.setPattern(lock, 2, 4, 6, 7, 8);
		Activity home = AppDriver.launchNext(lock);
		assertEquals(HomeActivity.class, home.getClass());
		AppDriver.tap(home, R.id.tab04);
		AppDriver.waitTexts(home, "13500135000"); // no real name yet: not "null 13500135000"
	}

	@Test
	public void registeringChecksEachInput() {
		Activity regist = registScreen();
		// The submit button checks the phone first, while the code button checks the agreement
		// first.
		assertEquals("请输入手机号", UserSteps.tapForToast(regist, R.id.getvcode));
		assertEquals("必须同意开户协议才能注册！", UserSteps.tapForToast(regist, R.id.bt_regit_revcode));
		CheckBox agreement = (CheckBox) regist.findViewById(R.id.agreement);
		agreement.setChecked(true);
		assertEquals("输入手机号码！", UserSteps.tapForToast(regist, R.id.bt_regit_revcode));
		// This number has 11 digits but is refused as a mobile number by both buttons.
		AppDriver.type(regist, R.id.phonenum, "12345678901");
		assertEquals("请输入正确的手机号", UserSteps.tapForToast(regist, R.id.bt_regit_revcode));
		assertEquals("请输入正确的手机号", UserSteps.tapForToast(regist, R.id.getvcode));
		AppDriver.type(regist, R.id.phonenum, "13800138000");
		// A number that already has an account cannot get a code.
		assertEquals("该手机号已注册，请直接登录", UserSteps.tapForToast(regist, R.id.bt_regit_revcode));
		AppDriver.type(regist, R.id.phonenum, "13500135000");
		// A fresh number gets a code, so the rows below reach the field checks.
		AppDriver.tap(regist, R.id.bt_regit_revcode);

		// Each row fills the code, user name, password and confirmation, then expects a toast.
		// Each row fixes the previous row's problem, so together they give the order of the
		// checks. The code itself is judged only after every other field passes, and a password of
		// letters alone, such as "registtwo", fails the format check.
		String[][] steps = {
				{ "", "", "", "", "输入验证码！" },
				{ "000000x", "", "", "", "请输入用户名" },
				{ "000000x", "王小", "", "", "用户名不能包含中文" },
				{ "000000x", "wang xiao", "", "", "用户名不能包含空格" },
				{ "000000x", "wang-xiao", "", "", "请输入正确的用户名" },
				{ "000000x", "wang_xiao", "", "", "输入登录密码！" },
				{ "000000x", "wang_xiao", "Regist2015", "", "请再次输入登录密码！" },
				{ "000000x", "wang_xiao", "Regist2015", "Regist2016", "两次输入密码不一致！" },
				{ "000000x", "wang_xiao", "registtwo", "registtwo", "密码须8位以上数字和字母组合！" },
				{ "000000x", "wang_xiao", "Regist2015", "Regist2015", "验证码错误或已失效" } };
		for (String[] step : steps) {
			AppDriver.type(regist, R.id.regit_vcode, step[0]);
			AppDriver.type(regist, R.id.et_1, step[1]);
			AppDriver.type(regist, R.id.et_01, step[2]);
			AppDriver.type(regist, R.id.et_2, step[3]);
			assertEquals(step[4], UserSteps.tapForToast(regist, R.id.getvcode));
		}
		// Unchecking the agreement makes submit refuse again, even with every field filled.
		agreement.setChecked(false);
		assertEquals("必须同意开户协议才能注册！", UserSteps.tapForToast(regist, R.id.getvcode));
		// None of the refused submits created the user.
		assertEquals(null, Backend.state().user("wang_xiao"));
	}

	/**
	 * Opens register from the login screen and checks that it is RegistActivity.
	 */
	private static Activity registScreen() {
		Activity login = AppDriver.loginScreen(AppDriver.home());
		AppDriver.tap(login, R.id.regist);
		Activity regist = AppDriver.launchNext(login);
		assertEquals(RegistActivity.class, regist.getClass());
		return regist;
	}
}
