/*
 * Tests redeeming now, in two cases. Fund shares are paid into a 盈利宝 fund picked on BankSelect.
 * The fixed-term lot due today is paid to the card. In the first test the selection screen's
 * result is handed back by hand with receiveResult, because the redeem screen only learns the
 * choice through its activity result. The second test keeps the list's ActivityController. The
 * list is paused while the redeem screen is on top and resumed afterwards, so it reloads without
 * the redeemed lot. Both tests check State afterwards: the holdings' vols and the last trade.
 */
package com.zenvivik.ylb.property;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BankSelectActivity;
import com.zenvivik.ylb.activity.HomeActivity;
import com.zenvivik.ylb.activity.PropertyLiCaiActivity;
import com.zenvivik.ylb.activity.RedeemActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.Backend;
import stubs.State;

/** Redeeming now: fund shares into a 盈利宝 fund, and a fixed-term lot due today to the card. */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {

	@Test
	public void fundSharesAreRedeemedIntoAYingLiBaoFund() {
		HomeActivity home = Assets.propertyTab();
		Activity funds = Assets.holdings(home, 2);
		AppDriver.tap(funds, R.id.property_list_item_tv_sell);
		Activity redeem = AppDriver.launch(RedeemActivity.class, Assets.next(funds));
		// 最低保留10.00份 is the minimum that must stay in the holding, shown next to the 2000.00
		// shares held.
		AppDriver.waitTexts(redeem, "成长优选混合", "2000.00份", "工商银行（尾号4567）", "最低保留10.00份");

		// the way to receive it: BankSelect (type 5: shares) lists the cards, then the 盈利宝 funds
		AppDriver.tap(redeem, R.id.redeem_ly_bank_select);
		Intent select = Assets.next(redeem);
		// The type_banklist extra is read from the intent before the same intent launches
		// BankSelect.
		assertEquals(5, Assets.opens(BankSelectActivity.class, select).getIntExtra("type_banklist", -1));
		Activity methods = AppDriver.launch(BankSelectActivity.class, select);
		AppDriver.waitTexts(methods, "工商银行（尾号4567）", "招商银行（尾号4321）", "盈利宝货币A");
		Assets.inRow(methods, "盈利宝货币A", R.id.bank_select_ly_center).performClick();
		// Passes BankSelect's result code and data to the redeem screen as if it had returned, so
		// the redeem screen now shows the chosen fund.
		shadowOf(redeem).receiveResult(select, shadowOf(methods).getResultCode(), shadowOf(methods).getResultIntent());
		AppDriver.waitTexts(redeem, "盈利宝货币A");

		// nothing typed, then no password: refused on the screen
		AppDriver.tap(redeem, R.id.redeem_btn_commit);
		AppDriver.waitToast("请填写金额");
		EditText value = (EditText) redeem.findViewById(R.id.redeem_edit_value);
		((CompoundButton) redeem.findViewById(R.id.redeem_sb_all_redeem)).setChecked(true);
		// Checking the all-redeem switch fills in the whole 2000.00 shares; the switch is
		// unchecked again so the typed 500 is used.
		assertEquals("2000.00", value.getText().toString());
		((CompoundButton) redeem.findViewById(R.id.redeem_sb_all_redeem)).setChecked(false);
		value.setText("500");
		AppDriver.tap(redeem, R.id.redeem_btn_commit);
		AppDriver.waitToast("请输入密码");

		((EditText) redeem.findViewById(R.id.redeem_edit_password)).setText("123456");
		AppDriver.tap(redeem, R.id.redeem_btn_commit);
		AppDriver.waitToast("赎回成功");
		assertEquals(1500, Assets.holding("161001").vol, 0.001);
		// 500 shares at 1.2345 give 617.25, added to 000901's seed 10000; 161001 keeps 1500.
		assertEquals(10000 + 617.25, Assets.holding("000901").vol, 0.001);
		List<State.Trade> trades = Backend.state().trades;
		// The trade is appended at the end of the list, so the last entry is this redemption of
		// 500 shares.
		assertEquals("161001", trades.get(trades.size() - 1).fundcode);
		assertEquals(500, trades.get(trades.size() - 1).applicationamount, 0.001);
	}

	@Test
	public void theFixedTermLotDueTodayIsRedeemedToTheCard() {
		HomeActivity home = Assets.propertyTab();
		AppDriver.tap(home, R.id.property_ly_licai_dingqi);
		ActivityController<PropertyLiCaiActivity> controller = Robolectric.buildActivity(PropertyLiCaiActivity.class,
				Assets.next(home)).setup();
		Activity list = controller.get();
		AppDriver.waitTexts(list, "3000.00到期");
		AppDriver.tap(list, R.id.property_list_item_tv_sell);
		// Pausing the list lets the resume below run its reload after the redemption.
		controller.pause();
		Activity redeem = AppDriver.launch(RedeemActivity.class, Assets.next(list));
		AppDriver.waitTexts(redeem, "月月盈30天", "3000.00元", "工商银行（尾号4567）");
		((EditText) redeem.findViewById(R.id.redeem_edit_value)).setText("3000");
		((EditText) redeem.findViewById(R.id.redeem_edit_password)).setText("123456");
		AppDriver.tap(redeem, R.id.redeem_btn_commit);
		AppDriver.waitToast("赎回成功");
		// the lot due later stays, and the list, back on top, shows it (the refresh broadcast marked it)
		assertEquals(5000, Assets.holding("M00030").vol, 0.001);
		controller.resume();
		AppDriver.waitTexts(list, "5000.00");
		// withText gives null when no view shows the text, so the due-today lot is gone from the
		// reloaded list.
		assertEquals(null, AppDriver.withText(list.getWindow().getDecorView(), "3000.00到期"));
	}
}
