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

/** J8 booking a redemption for a maturity date, J9 the bookings and their cancel. On a phone's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class BookingTest {

	private static final String LATER = State.today().plusDays(12).format(DateTimeFormatter.ISO_LOCAL_DATE);

	@Test
	public void theLotMaturingLaterIsBookedWithTheTradePassword() {
		HomeActivity home = Assets.propertyTab().get();
		Activity list = Assets.holdings(home, 0);
		Assets.tap(list, R.id.property_list_item_ly_holding);
		ActivityController<HoldingInfoActivity> controller = Robolectric.buildActivity(HoldingInfoActivity.class,
				Assets.next(list)).setup();
		Activity detail = controller.get();
		Assets.waitTexts(detail, LATER, "预约赎回");
		Assets.inRow(detail, LATER, R.id.holding_property_list_item_tv_button).performClick();
		controller.pause();
		Activity book = Assets.launch(PreengageRedeemActivity.class, Assets.next(detail));
		String key = State.today().plusDays(12).format(State.YMD);
		Assets.waitTexts(book, "预约赎回", "月月盈30天", key, "5000.00元", "工商银行（尾号4567）");

		Assets.tap(book, R.id.redeem_btn_commit);
		Assets.waitToast("请填写金额");
		((EditText) book.findViewById(R.id.redeem_edit_value)).setText("5000");
		Assets.tap(book, R.id.redeem_btn_commit);
		Assets.waitToast("请输入密码");
		((EditText) book.findViewById(R.id.redeem_edit_password)).setText("123456");
		Assets.tap(book, R.id.redeem_btn_commit);
		Assets.waitToast("预约成功");
		assertEquals(1, Backend.state().bookings.size());
		State.Booking booking = Backend.state().bookings.get(0);
		assertEquals(key, booking.opendate);
		assertEquals(5000, booking.amount, 0.001);
		assertEquals("K100011", booking.cardid);

		controller.resume();
		Assets.waitTexts(detail, LATER, "已预约", "5000.00");
	}

	@Test
	public void aBookingIsListedAndCancelledWithTheTradePassword() {
		State.Booking booking = new State.Booking();
		booking.sellid = 7;
		booking.userid = "10001";
		booking.fundcode = "M00030";
		booking.opendate = State.today().plusDays(12).format(State.YMD);
		booking.bizdate = State.today().format(State.YMD);
		booking.cardid = "K100011";
		booking.amount = 2000;
		HomeActivity home = Assets.propertyTab().get();
		Backend.state().bookings.add(booking);
		Activity detail = Assets.detail(Assets.holdings(home, 0));
		Assets.waitTexts(detail, LATER, "已预约");
		Assets.tapText(detail, "预约明细");
		Activity bookings = Assets.launch(PreengageRedeemDetailActivity.class, Assets.next(detail));
		Assets.waitTexts(bookings, "开放日：" + booking.opendate, "申请日：" + booking.bizdate, "2000.00", "工商银行（尾号4567）");

		Assets.tapText(bookings, "终止");
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.passwd)).setText("654321");
		dialog.findViewById(R.id.confirm).performClick();
		Assets.waitToast("交易密码错误");
		assertEquals(1, Backend.state().bookings.size());
		Assets.tapText(bookings, "终止");
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.passwd)).setText("123456");
		dialog.findViewById(R.id.confirm).performClick();
		Assets.waitToast("取消成功");
		assertTrue(Backend.state().bookings.isEmpty());
		Assets.waitTexts(bookings, "当前没有预约");
	}
}
