/*
 * Tests the holding detail screen for a fixed-term product and for a fund, on a phone-sized
 * screen. The fixed-term test checks the product and both of its lots, then taps each action in
 * turn and reads the extras of the intent it starts, without launching that screen. The fund test
 * checks value, profit and shares, and the redeem intent. It then changes the dividend method
 * through changeDividend, first with a wrong trade password that leaves State's dividendmethod at
 * 0, then with the right one that sets it to 1. changeDividend relies on the fact that each step
 * opens a new dialog, which getLatestDialog then returns.
 */
package com.zenvivik.ylb.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BuyActivity;
import com.zenvivik.ylb.activity.HomeActivity;
import com.zenvivik.ylb.activity.PreengageRedeemActivity;
import com.zenvivik.ylb.activity.PreengageRedeemDetailActivity;
import com.zenvivik.ylb.activity.RedeemActivity;

import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.State;

/** The holding detail and changing its dividend method. On a phone's screen (Robolectric's default has room for one lot). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HoldingInfoTest {

	@Test
	public void fixedTermDetailListsItsLotsAndOpensRedeemBookingAndBuy() {
		HomeActivity home = Assets.propertyTab();
		Activity detail = Assets.detail(Assets.holdings(home, 0));
		String today = State.today().format(DateTimeFormatter.ISO_LOCAL_DATE);
		String later = State.today().plusDays(12).format(DateTimeFormatter.ISO_LOCAL_DATE);
		// 8000.00 is the whole holding; the lot due today is 3000.00 and can be redeemed now (赎回),
		// and the one due later is 5000.00 and can only be booked (预约赎回).
		AppDriver.waitTexts(detail, "月月盈30天", "M00030", "8000.00", today, "3000.00元", "赎回", later, "5000.00元", "预约赎回");

		Assets.inRow(detail, today, R.id.holding_property_list_item_tv_button).performClick();
		Intent redeem = Assets.opens(RedeemActivity.class, Assets.next(detail));
		// redeem_type 0 is the fixed-term kind, matching index 0 that Assets.holdings uses for 定期.
		assertEquals(0, redeem.getIntExtra("redeem_type", -1));
		assertEquals("M00030", redeem.getStringExtra("fundcode"));
		Assets.inRow(detail, later, R.id.holding_property_list_item_tv_button).performClick();
		Intent book = Assets.opens(PreengageRedeemActivity.class, Assets.next(detail));
		// The booking intent carries the lot's maturity date in State.YMD form, not in the ISO
		// form the row displays.
		assertEquals(State.today().plusDays(12).format(State.YMD), book.getStringExtra("opendate"));
		AppDriver.tapText(detail, "预约明细");
		assertEquals("M00030", Assets.opens(PreengageRedeemDetailActivity.class, Assets.next(detail)).getStringExtra("fundcode"));
		AppDriver.tapText(detail, "购买");
		assertEquals(0, Assets.opens(BuyActivity.class, Assets.next(detail)).getIntExtra("buy_type", -1));
	}

	@Test
	public void fundDetailRedeemsAndChangesTheDividendMethodWithTheTradePassword() {
		HomeActivity home = Assets.propertyTab();
		Activity detail = Assets.detail(Assets.holdings(home, 2));
		// 2469.00 is 2000 shares at the net value 1.2345; 红利转投 is the method in the seed data,
		// stored as dividendmethod 0.
		AppDriver.waitTexts(detail, "成长优选混合", "最新净值", "1.2345", "2469.00", "+120.00", "2000.00", "红利转投");
		AppDriver.tapText(detail, "赎回");
		// redeem_type 2 is the fund kind, matching index 2 in Assets.holdings.
		assertEquals(2, Assets.opens(RedeemActivity.class, Assets.next(detail)).getIntExtra("redeem_type", -1));

		// a wrong trade password leaves the method as it is
		changeDividend(detail, "654321");
		AppDriver.waitToast("交易密码错误");
		assertEquals(0, Assets.holding("161001").dividendmethod);
		changeDividend(detail, "123456");
		AppDriver.waitToast("提交成功");
		AppDriver.waitTexts(detail, "现金分红");
		// 现金分红 is stored as dividendmethod 1, and the detail shows the new method after the
		// successful submit.
		assertEquals(1, Assets.holding("161001").dividendmethod);
	}

	/** 修改 → 现金分红 → the trade password (an empty one is not taken) → 确定. */
	private static void changeDividend(Activity detail, String password) {
		AppDriver.tap(detail, R.id.holding_info_jijin_tv_dividentschange);
		// The first dialog offers the methods; tapping change_div_tv_02 picks 现金分红 and opens the
		// password dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.change_div_tv_02).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.confirm).performClick();
		// Confirming with an empty password must keep the dialog open, so the same dialog takes
		// the typed password next.
		assertTrue(dialog.isShowing());
		((EditText) dialog.findViewById(R.id.passwd)).setText(password);
		dialog.findViewById(R.id.confirm).performClick();
		// Runs the posted work that the confirm started, so the caller's toast and State checks
		// see its reply.
		AppDriver.idleFor(0);
	}
}
