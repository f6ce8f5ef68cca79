/*
 * Logs in through the login screen and checks where each kind of account lands: a plain account on
 * Home, one without a mobile on phone binding, and a merged one on password reset. Each result is
 * checked twice: in the app's saved session and in the live state from Backend.state(), which the
 * screens change through their requests.
 */
package com.zenvivik.ylb.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.HomeActivity;
import com.zenvivik.ylb.activity.PhoneVerifyActivity;
import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Backend;
import stubs.State;
import unnamed.StringUtils;
import unnamed.UserInfo;

/** Log in, and the steps that login asks for first: binding a mobile, resetting a merged account's password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/**
	 * JUnit runs this after every test, passed or failed, so a countdown a test started is stopped
	 * before the next test.
	 */
	@After
	public void stopCountdowns() {
		AppDriver.stopCountdowns();
	}

	@Test
	public void loginRefusesEmptyFieldsShowsTheWrongPasswordMessageAndThenGoesHome() {
		Activity login = AppDriver.loginScreen(AppDriver.home());
		// Tapping login with both fields empty is refused on the screen with a toast.
		assertEquals("输入用户名和登陆密码", UserSteps.tapForToast(login, R.id.login));
		AppDriver.type(login, R.id.login_name, "zhangsan");
		AppDriver.type(login, R.id.passwd, "abc124");
		// For an account with no earlier failure, Backend.login raises failtimes from 0 to 1.
		// MAX_FAILS 5 minus 1 gives the 4 tries in the message.
		assertEquals("登录密码错误，您还可以尝试4次", UserSteps.tapForToast(login, R.id.login));

		// With auto-login off, no pattern is asked for and the login lands on Home.
		Activity home = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false);
		assertEquals(HomeActivity.class, home.getClass());
		UserInfo saved = AppDriver.savedSession();
		assertEquals("10001", saved.getUserid());
		// The session id the app saved must be one that Backend.login created for the same user
		// id.
		assertEquals("10001", Backend.state().sessions.get(saved.getSessionid()));
	}

	@Test
	public void aUserWithoutMobileBindsOneAfterLogin() {
		// This is the only test in this file that requests an SMS code, so only it sets the
		// countdowns up.
		AppDriver.runCountdownsApart();
		Activity phone = AppDriver.logIn(AppDriver.home(), "wangwu", "abc123", false);
		assertEquals(PhoneVerifyActivity.class, phone.getClass());
		assertEquals("no mobile saved, none read back", "", AppDriver.savedSession().getMobile());
		assertEquals("填写手机号", UserSteps.text(phone, R.id.title_tv_center));
		AppDriver.type(phone, R.id.phone_num, "13600136000");
		AppDriver.tap(phone, R.id.bt_revcode);
		// The button's text turning into a countdown shows the code request was accepted, so the
		// code is read only after that.
		AppDriver.waitFor("the countdown", () -> UserSteps.text(phone, R.id.bt_revcode).endsWith("秒后重新获取"));
		// The code typed is the one the backend state recorded for this number.
		AppDriver.type(phone, R.id.vcode, Backend.state().lastSmsCode("13600136000"));
		AppDriver.tap(phone, R.id.next_step);

		assertEquals(HomeActivity.class, AppDriver.next(phone).getClass());
		State.User user = Backend.state().user("wangwu");
		assertEquals("13600136000", user.mobileno);
		// Both the backend user and the saved session have the mobile set and needmobile cleared
		// to 0.
		assertEquals(0, user.needmobile);
		UserInfo saved = AppDriver.savedSession();
		assertEquals("13600136000", saved.getMobile());
		assertEquals(0, saved.getNeedmobile());
	}

	@Test
	public void aMergedAccountResetsItsPasswordAfterLogin() {
		Activity reset = AppDriver.logIn(AppDriver.home(), "zhaoliu", "abc123", false);
		// An account with needMerge set lands on UpdateUserInfoActivity instead of Home.
		assertEquals(UpdateUserInfoActivity.class, reset.getClass());
		assertEquals("重置登录密码", UserSteps.text(reset, R.id.title_tv_center));
		// The label ends with the account name, which for this account is its mobile number.
		assertTrue(UserSteps.text(reset, R.id.tv_0).endsWith("账户名：13700137000"));
		AppDriver.type(reset, R.id.et_1, "Merged2015");
		AppDriver.type(reset, R.id.et_2, "Merged2015");
		AppDriver.tap(reset, R.id.update);

		assertEquals(HomeActivity.class, AppDriver.next(reset).getClass());
		State.User user = Backend.state().user("zhaoliu");
		assertEquals(0, user.needMerge);
		// The backend keeps the md5 of the new password, which is compared here with
		// StringUtils.md5 of the same text.
		assertEquals(StringUtils.md5("Merged2015"), user.passwd);
		// The in-memory UserInfo singleton also has needMerge cleared, not only the saved session.
		assertFalse(UserInfo.getInstance().getNeedMerge() == 1);
	}
}
