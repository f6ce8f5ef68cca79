/*
 * Checks that the bank-select screen opened from a deposit lists zhangsan's cards with their daily
 * limits. Its add-card link opens binding without closing the list, and a chosen card is returned
 * to the deposit and used by the trade.
 */
package com.zenvivik.ylb.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BankSelectActivity;
import com.zenvivik.ylb.activity.BoundCardOfBankActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Backend;
import stubs.State;

@RunWith(RobolectricTestRunner.class)
public class BankSelectTest {

	@Test
	public void theChosenCardReturnsToTheDepositAndAddCardOpensBinding() {
		Activity deposit = DepositTest.openDeposit(AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false));
		deposit.findViewById(R.id.deposit_ly_bank_select).performClick();
		// The request intent is peeked, not taken, so giveBack can later answer that same request
		// with the select screen's result.
		Intent asked = shadowOf(deposit).peekNextStartedActivity();
		Activity select = AppDriver.launchNext(deposit);
		assertEquals(BankSelectActivity.class, select.getClass());
		AppDriver.waitTexts(select, "招商银行（尾号4321）");
		List<String> texts = AppDriver.texts(select);
		assertTrue(texts.toString(), texts.containsAll(List.of("工商银行（尾号4567）", "本日还可存入100000.00元")));

		AppDriver.tap(select, R.id.tv_cunkuan_need_bank_card);
		assertEquals(BoundCardOfBankActivity.class.getName(),
				shadowOf(select).getNextStartedActivity().getComponent().getClassName());
		// Adding a card leaves the select screen open, unlike choosing a row.
		assertFalse(select.isFinishing());

		// The click goes to the row's centre part, found by climbing up from the label, and
		// choosing a card finishes the screen.
		Money.ancestor(AppDriver.withText(select, "招商银行（尾号4321）"), R.id.bank_select_ly_center).performClick();
		assertTrue(select.isFinishing());
		AppDriver.giveBack(deposit, asked, select);
		texts = AppDriver.texts(deposit);
		assertTrue(texts.toString(), texts.containsAll(List.of("招商银行（尾号4321）", "本日还可存入100000.00元")));
		DepositTest.commit(deposit, "300", "123456");
		AppDriver.waitToast("提交成功！");
		State.Trade last = Backend.state().trades.get(Backend.state().trades.size() - 1);
		// K100012 is the 招商银行 card chosen above, so the trade used the returned card and not the
		// first one.
		assertEquals("K100012", last.cardid);
		assertEquals(300, last.applicationamount, 0.001);
	}
}
