/*
 * Walks through binding a bank card from My Cards: picking a bank and a city from fragment lists,
 * typing the card and phone, getting an SMS code and confirming. The second test triggers each
 * input check in turn, then shows the failure screen for a wrong code. The activity is kept in a
 * field so that its code countdown can be cancelled after each test.
 */
package com.zenvivik.ylb.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BoundCardOfBankActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Backend;
import stubs.State;

@RunWith(RobolectricTestRunner.class)
public class BindCardTest {

	static final String CARD = "6217000012345678", MOBILE = "13800138000";

	private Activity bind;

	/** Stops the code countdown, which would hold AsyncTask's serial executor for a minute. */
	@After
	public void stopCountdown() {
		// getSendTask is null until a code has been asked for, hence the check before
		// cancel(true).
		if (bind != null && BoundCardOfBankActivity.getSendTask((BoundCardOfBankActivity) bind) != null) {
			BoundCardOfBankActivity.getSendTask((BoundCardOfBankActivity) bind).cancel(true);
		}
	}

	/** 我的银行卡 → 添加银行卡. */
	private static Activity openBinding(Activity home) {
		Activity cards = AppDriver.openMyCards(home);
		cards.findViewById(R.id.tv_need_bank_card).performClick();
		Activity bind = AppDriver.launchNext(cards);
		assertEquals(BoundCardOfBankActivity.class, bind.getClass());
		return bind;
	}

	/** Taps the list row with this text (a row of a list that a fragment shows). */
	private static void tapRow(Activity activity, String text) {
		// The label is waited for because the list is shown by a fragment and may not be there
		// yet.
		TextView label = AppDriver.waitFor(text, () -> AppDriver.withText(activity, text));
		android.view.View row = label;
		// This climbs from the label until the parent is an AdapterView, so the label must sit
		// inside a list row.
		while (!(row.getParent() instanceof AdapterView)) {
			row = (android.view.View) row.getParent();
		}
		AdapterView<?> list = (AdapterView<?>) row.getParent();
		int position = list.getPositionForView(row);
		// The position is passed as the id as well, and the idle lets the fragment act on the
		// choice.
		list.performItemClick(row, position, position);
		AppDriver.idleFor(500);
	}

	/**
	 * The bank and card number are filled before the place is tapped, since the place picker
	 * refuses to open without them.
	 */
	private static void chooseBankAndCity(Activity bind) {
		bind.findViewById(R.id.et_select_bank).performClick();
		tapRow(bind, "建设银行");
		AppDriver.type(bind, R.id.et_bankcard_num, CARD);
		bind.findViewById(R.id.et_select_bank_place).performClick();
		tapRow(bind, "广东省");
		tapRow(bind, "深圳");
	}

	@Test
	public void aBoundCardShowsInMyCardsAndTheDepositScreen() {
		Activity home = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false);
		bind = openBinding(home);
		chooseBankAndCity(bind);
		assertEquals("建设银行", ((TextView) bind.findViewById(R.id.et_select_bank)).getText().toString());
		// The city is shown with 市 appended to the picked "深圳".
		assertEquals("深圳市", ((TextView) bind.findViewById(R.id.et_select_bank_place)).getText().toString());
		AppDriver.type(bind, R.id.et_bankphone_num, MOBILE);
		bind.findViewById(R.id.tv_getcode_bank).performClick();
		TextView getCode = (TextView) bind.findViewById(R.id.tv_getcode_bank);
		AppDriver.waitFor("the countdown", () -> getCode.getText().toString().endsWith("秒后重新获取"));
		// While the countdown text shows, the get-code button stays disabled.
		assertFalse(getCode.isEnabled());
		// The code typed is the one the backend last sent to this phone number.
		AppDriver.type(bind, R.id.et_code_num, Backend.state().lastSmsCode(MOBILE));
		bind.findViewById(R.id.next_step_boundcard).performClick();
		AppDriver.waitToast("恭喜您，绑卡成功");
		assertTrue(bind.isFinishing());
		// zhangsan starts with two cards, so the new card is at index 2.
		State.Card card = Money.user("zhangsan").cards.get(2);
		assertEquals("CCB", card.channelno);

		Activity cards = AppDriver.openMyCards(home);
		AppDriver.waitTexts(cards, "中国建设银行");
		assertTrue(AppDriver.texts(cards).contains("尾号5678"));
		Activity deposit = DepositTest.openDeposit(home);
		deposit.findViewById(R.id.deposit_ly_bank_select).performClick();
		AppDriver.waitTexts(AppDriver.launchNext(deposit), "建设银行（尾号5678）");
	}

	@Test
	public void eachBindingCheckRefusesAMistakeAndAWrongCodeShowsTheFailure() {
		bind = openBinding(AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false));
		bind.findViewById(R.id.et_select_bank_place).performClick();
		// Each tap reports the first missing input: the bank, then the card number, the place, an
		// empty phone, a malformed phone, and finally the SMS code.
		AppDriver.waitToast("请选择银行");
		bind.findViewById(R.id.et_select_bank).performClick();
		tapRow(bind, "建设银行");
		bind.findViewById(R.id.et_select_bank_place).performClick();
		AppDriver.waitToast("请填写银行卡号");
		AppDriver.type(bind, R.id.et_bankcard_num, CARD);
		bind.findViewById(R.id.tv_getcode_bank).performClick();
		AppDriver.waitToast("请选择开户行所在地");
		bind.findViewById(R.id.et_select_bank_place).performClick();
		tapRow(bind, "广东省");
		tapRow(bind, "深圳");
		bind.findViewById(R.id.tv_getcode_bank).performClick();
		AppDriver.waitToast("请输入11位手机号");
		AppDriver.type(bind, R.id.et_bankphone_num, "1380013");
		bind.findViewById(R.id.tv_getcode_bank).performClick();
		AppDriver.waitToast("请输入正确的手机号");
		AppDriver.type(bind, R.id.et_bankphone_num, MOBILE);
		bind.findViewById(R.id.next_step_boundcard).performClick();
		AppDriver.waitToast("请填写短信校验码");
		bind.findViewById(R.id.tv_getcode_bank).performClick();
		AppDriver.waitFor("the code", () -> Backend.state().lastSmsCode(MOBILE));

		// The wrong code is picked so that it always differs from the one actually sent.
		String wrong = Backend.state().lastSmsCode(MOBILE).equals("000000") ? "111111" : "000000";
		AppDriver.type(bind, R.id.et_code_num, wrong);
		bind.findViewById(R.id.next_step_boundcard).performClick();
		AppDriver.waitToast("短信校验码错误");
		AppDriver.waitTexts(bind, "抱歉，您本次绑定银行卡不成功");
		assertTrue(AppDriver.texts(bind).containsAll(List.of("绑卡失败", "重新绑定银行卡")));
		// A rejected code binds nothing, so zhangsan still has his two cards.
		assertEquals(2, Money.user("zhangsan").cards.size());

		AppDriver.withText(bind, "重新绑定银行卡").performClick();
		AppDriver.idleFor(500);
		// After choosing to rebind, the no-code link opens a help dialog.
		bind.findViewById(R.id.tv_getnocode_bank).performClick();
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(AppDriver.withText(dialog.getWindow().getDecorView(), "没收到短信校验码？") != null);
	}
}
