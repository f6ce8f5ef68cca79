/*
 * Covers deposits into the 盈利宝 fund from a bank card and by transfer from another 盈利宝 fund, and
 * the dialog shown when the backend asks for more before trading. openDeposit and commit are
 * shared with the other money tests. Results are checked against zhangsan's holdings on the stub
 * backend: "000901" starts at 10000 and "000902" at 5000.
 */
package com.zenvivik.ylb.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.DepositActivity;
import com.zenvivik.ylb.activity.PhoneVerifyActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.State;

@RunWith(RobolectricTestRunner.class)
public class DepositTest {

	/** The product tab's carousel page of the 盈利宝 fund: "立即存款", through the account check. */
	static Activity openDeposit(Activity home) {
		TextView button = AppDriver.waitFor("立即存款", () -> AppDriver.withText(home, "立即存款"));
		button.performClick();
		Activity deposit = AppDriver.next(home);
		assertEquals(DepositActivity.class, deposit.getClass());
		// The screen is ready once the default card row, 工商银行 ending 4567, has loaded.
		AppDriver.waitTexts(deposit, "工商银行（尾号4567）");
		return deposit;
	}

	static void commit(Activity deposit, String amount, String password) {
		((EditText) deposit.findViewById(R.id.deposit_edit_value)).setText(amount);
		((EditText) deposit.findViewById(R.id.deposit_edit_password)).setText(password);
		deposit.findViewById(R.id.deposit_btn_commit).performClick();
	}

	@Test
	public void depositFromTheBoundCardRaisesTheBalance() {
		Activity deposit = openDeposit(AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false));
		List<String> texts = AppDriver.texts(deposit);
		// The default card's own daily limit is 50000.00, which differs from the 100000.00 that
		// the select screen lists for it.
		assertTrue(texts.toString(), texts.containsAll(List.of("盈利宝货币A", "该卡本日还可存入50000.00元")));
		assertEquals("最低存入1.0元", ((EditText) deposit.findViewById(R.id.deposit_edit_value)).getHint().toString());

		// The checks run in order: an empty amount, a zero amount, then an empty trade password,
		// and none of them reaches the backend.
		commit(deposit, "", "123456");
		AppDriver.waitToast("输入存款金额！");
		commit(deposit, "0", "123456");
		AppDriver.waitToast("存款金额应大于零！");
		commit(deposit, "100", "");
		AppDriver.waitToast("请输入交易密码");
		assertEquals(10000.0, Money.user("zhangsan").holding("000901").vol, 0.001);

		commit(deposit, "100", "123456");
		AppDriver.waitToast("提交成功！");
		assertTrue(deposit.isFinishing());
		// A 100 deposit takes the holding from 10000 to 10100.
		assertEquals(10100.0, Money.user("zhangsan").holding("000901").vol, 0.001);
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The last broadcast sent is the refresh action, which asks other screens to reload.
		assertEquals("com.zenvivik.ylb.action.refresh", sent.get(sent.size() - 1).getAction());
	}

	@Test
	public void depositByTransferFromAnotherYlbFund() {
		Activity deposit = openDeposit(AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false));
		// The holding object is kept so that its balance can be read after the transfer.
		State.Holding b = Money.user("zhangsan").holding("000902");
		deposit.findViewById(R.id.deposit_ly_bank_select).performClick();
		Intent asked = shadowOf(deposit).peekNextStartedActivity();
		Activity select = AppDriver.launchNext(deposit);
		AppDriver.waitTexts(select, "盈利宝资产互转");
		Money.ancestor(AppDriver.withText(select, "盈利宝货币B"), R.id.bank_select_ly_center).performClick();
		assertTrue(select.isFinishing());
		AppDriver.giveBack(deposit, asked, select);
		// A transfer is confirmed on the next day, and the date is shown as the backend's today
		// plus one.
		AppDriver.waitTexts(deposit, "预计" + State.today().plusDays(1).format(State.YMD) + "确认");
		assertTrue(AppDriver.texts(deposit).contains("可用余额:5000.0元"));

		commit(deposit, "200", "123456");
		AppDriver.waitToast("操作成功");
		assertTrue(deposit.isFinishing());
		assertEquals(10200.0, Money.user("zhangsan").holding("000901").vol, 0.001);
		// 200 moves from 000902 (5000 to 4800) into 000901 (10000 to 10200).
		assertEquals(4800.0, b.vol, 0.001);
	}

	@Test
	public void withoutATradePasswordTheDialogLeadsToSettingOne() {
		Activity home = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false);
		// With needidnumber set to 1 the commit shows a dialog instead of trading, and its 设置交易密码
		// button leads to phone verification of type 2; the holding stays at 10000.
		Money.user("zhangsan").needidnumber = 1;
		Activity deposit = openDeposit(home);
		commit(deposit, "100", "123456");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		AppDriver.withText(dialog.getWindow().getDecorView(), "设置交易密码").performClick();
		Intent next = shadowOf(deposit).getNextStartedActivity();
		assertEquals(PhoneVerifyActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("BUNDLE_PARAM_PHONECODETYPE", 0));
		assertEquals(10000.0, Money.user("zhangsan").holding("000901").vol, 0.001);
	}
}
