/*
 * Robolectric test of withdrawing from the money fund. It logs in, walks from the property tab to
 * the withdraw screen, swaps the card through the card picker and hands the picker's result back.
 * It then checks each input refusal before a real withdrawal succeeds. The outcome is checked in
 * the backend state the app talks to, not only on screen.
 */
package com.zenvivik.ylb.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.WithdrawActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Backend;
import stubs.State;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

	/** Property tab → 盈利宝 → "取款" → the account check → the fund picker → 盈利宝货币A. */
	private static Activity openWithdraw(Activity home) {
		Activity ylb = AppDriver.openYingLiBao(home);
		AppDriver.idleFor(100);
		ylb.findViewById(R.id.yinglibao_tv_bottom_right).performClick();
		Activity picker = AppDriver.next(ylb);
		Money.ancestor(AppDriver.waitFor("盈利宝货币A", () -> AppDriver.withText(picker, "盈利宝货币A")), R.id.content).performClick();
		Activity withdraw = AppDriver.launchNext(picker);
		assertEquals(WithdrawActivity.class, withdraw.getClass());
		return withdraw;
	}

	/**
	 * Fills amount and password and taps commit in one go. Each call overwrites both fields, so a
	 * step that wants one field empty passes "" for it.
	 */
	private static void commit(Activity withdraw, String amount, String password) {
		((EditText) withdraw.findViewById(R.id.withdraw_edit_value)).setText(amount);
		((EditText) withdraw.findViewById(R.id.withdraw_edit_password)).setText(password);
		withdraw.findViewById(R.id.withdraw_btn_commit).performClick();
	}

	@Test
	public void withdrawToAChosenCardLowersTheBalance() {
		Activity withdraw = openWithdraw(AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false));
		AppDriver.waitTexts(withdraw, "工商银行（尾号4567）");
		assertTrue(AppDriver.texts(withdraw).contains("￥10000.0"));
		assertEquals("最多可取50000.0元", ((EditText) withdraw.findViewById(R.id.withdraw_edit_value)).getHint().toString());

		withdraw.findViewById(R.id.withdraw_ly_bank_select).performClick();
		// Peeked, not taken, so launchNext below can still take the same intent while giveBack
		// gets the request it answers.
		Intent asked = shadowOf(withdraw).peekNextStartedActivity();
		Activity select = AppDriver.launchNext(withdraw);
		AppDriver.waitTexts(select, "招商银行（尾号4321）");
		Money.ancestor(AppDriver.withText(select, "招商银行（尾号4321）"), R.id.bank_select_ly_center).performClick();
		// Picking a card finishes the picker; the choice reaches the withdraw screen only through
		// giveBack.
		assertTrue(select.isFinishing());
		AppDriver.giveBack(withdraw, asked, select);
		List<String> texts = AppDriver.texts(withdraw);
		assertTrue(texts.toString(), texts.containsAll(List.of("招商银行（尾号4321）", "可取10000.00元")));

		commit(withdraw, "", "123456");
		AppDriver.waitToast("输入取款金额！");
		commit(withdraw, "-5", "123456");
		AppDriver.waitToast("取款金额应大于零！");
		commit(withdraw, "400", "");
		AppDriver.waitToast("请输入交易密码");
		// After the card swap the limit is the card's 10000.00, so 20000 is refused with that
		// figure and not the hint's 50000.0.
		commit(withdraw, "20000", "123456");
		AppDriver.waitToast("取款金额超过可取金额10000.00元");

		commit(withdraw, "400", "123456");
		AppDriver.waitToast("提交成功！");
		assertTrue(withdraw.isFinishing());
		// The 10000.0 shown at the start minus the 400 withdrawn gives 9600.0 for holding 000901.
		assertEquals(9600.0, Money.user("zhangsan").holding("000901").vol, 0.001);
		State.Trade last = Backend.state().trades.get(Backend.state().trades.size() - 1);
		// The last trade appended is this withdrawal, and it carries the id of the card picked,
		// not the first card shown.
		assertEquals("K100012", last.cardid);
	}
}
