/*
 * Tests booking a fixed-term lot's redemption for its later maturity date and then cancelling that
 * booking, with the views and dialogs driven through Robolectric. The holding detail is built with
 * an ActivityController, so it can be paused while the booking page is on top and resumed
 * afterwards, which makes it reload and show the booking. The backend's State is changed directly,
 * to seed a booking or to remove every way to receive the money, and the tests assert on that same
 * state after each request. Each submit is first refused on the screen for a missing amount, then
 * for a missing password, before it reaches the backend.
 */
package com.zenvivik.ylb.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.HoldingInfoActivity;
import com.zenvivik.ylb.activity.HomeActivity;
import com.zenvivik.ylb.activity.PreengageRedeemActivity;
import com.zenvivik.ylb.activity.PreengageRedeemDetailActivity;

import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.Backend;
import stubs.State;

/** Booking a redemption for a maturity date, the list of bookings and their cancel. On a phone's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class BookingTest {

	/**
	 * ISO form of the date 12 days from today; the detail rows show dates this way, while the
	 * booking page and State use State.YMD (see key below).
	 */
	private static final String LATER = State.today().plusDays(12).format(DateTimeFormatter.ISO_LOCAL_DATE);

	@Test
	public void theLotMaturingLaterIsBookedWithTheTradePassword() {
		HomeActivity home = Assets.propertyTab();
		Activity list = Assets.holdings(home, 0);
		AppDriver.tap(list, R.id.property_list_item_ly_holding);
		// Built by hand instead of through Assets.detail so the test keeps the controller and can
		// pause and resume this screen.
		ActivityController<HoldingInfoActivity> controller = Robolectric.buildActivity(HoldingInfoActivity.class,
				Assets.next(list)).setup();
		Activity detail = controller.get();
		AppDriver.waitTexts(detail, LATER, "预约赎回");
		Assets.inRow(detail, LATER, R.id.holding_property_list_item_tv_button).performClick();
		// Pausing the detail makes the later resume() run its reload, which is what turns the
		// row's text into 已预约.
		controller.pause();
		// The booking screen gets the lot's maturity date from the intent that the 预约赎回 tap
		// started.
		Activity book = AppDriver.launch(PreengageRedeemActivity.class, Assets.next(detail));
		String key = State.today().plusDays(12).format(State.YMD);
		// 5000.00元 is the later lot: the 8000.00 fixed-term holding is 3000 due today plus 5000
		// due later.
		AppDriver.waitTexts(book, "预约赎回", "月月盈30天", key, "5000.00元", "工商银行（尾号4567）");

		// The first submit has no amount, the second no password; each is refused by a toast, and
		// no booking is added until the third.
		AppDriver.tap(book, R.id.redeem_btn_commit);
		AppDriver.waitToast("请填写金额");
		((EditText) book.findViewById(R.id.redeem_edit_value)).setText("5000");
		AppDriver.tap(book, R.id.redeem_btn_commit);
		AppDriver.waitToast("请输入密码");
		((EditText) book.findViewById(R.id.redeem_edit_password)).setText("123456");
		AppDriver.tap(book, R.id.redeem_btn_commit);
		AppDriver.waitToast("预约成功");
		// The backend stores the date in YMD form, the amount typed, and K100011 as the card
		// behind 工商银行（尾号4567）.
		assertEquals(1, Backend.state().bookings.size());
		State.Booking booking = Backend.state().bookings.get(0);
		assertEquals(key, booking.opendate);
		assertEquals(5000, booking.amount, 0.001);
		assertEquals("K100011", booking.cardid);

		// Resuming reloads the detail; the later lot's row now reads 已预约 with the booked 5000.00.
		controller.resume();
		AppDriver.waitTexts(detail, LATER, "已预约", "5000.00");
	}

	@Test
	public void withNoWayToReceiveTheMoneyTheBookingPageShowsNoneAndSaysSoOnSubmit() {
		Activity detail = Assets.detail(Assets.holdings(Assets.propertyTab(), 0));
		AppDriver.waitTexts(detail, LATER, "预约赎回");
		// no card and no 盈利宝 fund offered: the reply lists no way to receive the money
		Assets.zhangsan().cards.clear();
		Backend.state().products.removeAll(Backend.state().products("ylb"));
		Assets.inRow(detail, LATER, R.id.holding_property_list_item_tv_button).performClick();
		Activity book = AppDriver.launch(PreengageRedeemActivity.class, Assets.next(detail));
		AppDriver.waitTexts(book, "月月盈30天", "0.00元");
		((EditText) book.findViewById(R.id.redeem_edit_password)).setText("123456");
		AppDriver.tap(book, R.id.redeem_btn_commit);
		// A password is given, so the refusal comes from having no way to receive the money; no
		// booking is stored.
		AppDriver.waitToast("没有可用的赎回方式");
		assertTrue(Backend.state().bookings.isEmpty());
	}

	@Test
	public void aBookingIsListedAndCancelledWithTheTradePassword() {
		// Seeds the same kind of booking that the first test creates through the UI: the M00030
		// lot maturing in 12 days, 2000 to card K100011, applied for today.
		State.Booking booking = new State.Booking();
		booking.sellid = 7;
		booking.userid = "10001";
		booking.fundcode = "M00030";
		booking.opendate = State.today().plusDays(12).format(State.YMD);
		booking.bizdate = State.today().format(State.YMD);
		booking.cardid = "K100011";
		booking.amount = 2000;
		HomeActivity home = Assets.propertyTab();
		// The booking is added after propertyTab and before the detail opens, so the detail's
		// request already sees it and shows 已预约.
		Backend.state().bookings.add(booking);
		Activity detail = Assets.detail(Assets.holdings(home, 0));
		AppDriver.waitTexts(detail, LATER, "已预约");
		AppDriver.tapText(detail, "预约明细");
		Activity bookings = AppDriver.launch(PreengageRedeemDetailActivity.class, Assets.next(detail));
		AppDriver.waitTexts(bookings, "开放日：" + booking.opendate, "申请日：" + booking.bizdate, "2000.00", "工商银行（尾号4567）");

		// 终止 opens a dialog that asks for the trade password; getLatestDialog picks that dialog
		// up.
		AppDriver.tapText(bookings, "终止");
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.passwd)).setText("654321");
		dialog.findViewById(R.id.confirm).performClick();
		// A wrong password leaves the booking stored; 终止 has to be tapped again because a new
		// dialog is needed.
		AppDriver.waitToast("交易密码错误");
		assertEquals(1, Backend.state().bookings.size());
		AppDriver.tapText(bookings, "终止");
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.passwd)).setText("123456");
		dialog.findViewById(R.id.confirm).performClick();
		AppDriver.waitToast("取消成功");
		assertTrue(Backend.state().bookings.isEmpty());
		// After a successful cancel the list reloads and, with no bookings left, shows its empty
		// text.
		AppDriver.waitTexts(bookings, "当前没有预约");
	}
}
