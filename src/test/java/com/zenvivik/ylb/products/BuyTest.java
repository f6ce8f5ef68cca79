/*
 * Robolectric tests of the buy screen for a fund, a fixed-term product and a current product. Each
 * test logs in, opens the buy screen from the home carousel or the product list, and checks what
 * the screen shows and what the backend state holds afterwards: balances, holdings, lots and
 * trades. Refusals are checked by toasts. Flow.submit clears earlier toasts before each tap, so
 * each expected toast is the one that tap caused.
 */
package com.zenvivik.ylb.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BankSelectActivity;
import com.zenvivik.ylb.activity.BuyActivity;
import com.zenvivik.ylb.activity.ProductInfoActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.Backend;
import stubs.State;
import unnamed.CurrencyChineseConverter;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {

	/**
	 * Taps the carousel page's buy button and waits until commit is enabled, the sign here that
	 * the pay methods have loaded, so callers get a screen ready to type into.
	 */
	private static Activity buyScreen(Activity home, String fundname) {
		Flow.page(home, fundname).findViewById(R.id.tv_home_buy).performClick();
		Activity buy = Flow.open(BuyActivity.class);
		AppDriver.waitFor("pay methods", () -> buy.findViewById(R.id.buy_btn_commit).isEnabled());
		return buy;
	}

	/**
	 * Scans every broadcast the application has sent during the test for the refresh action; it
	 * cannot tell how many were sent or when.
	 */
	private static boolean refreshSent() {
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
			if ("com.zenvivik.ylb.action.refresh".equals(i.getAction())) return true;
		return false;
	}

	@Test
	public void buyingAFundShowsTheFeeTakesThePayMethodChosenAndAddsTheHoldingAndTheTrade() {
		Activity home = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false);
		// Read before buying, so the later checks compare against these starting values and not
		// fixed numbers.
		double balance = Backend.state().user("zhangsan").holding("000901").vol, shares = Backend.state().user("zhangsan").holding("161001").vol;
		Activity buy = buyScreen(home, "成长优选混合");
		assertTrue(AppDriver.texts(buy).containsAll(List.of("成长优选混合", "工商银行（尾号4567）", "前端收费", "--元")));
		assertEquals("最低购买100元", ((android.widget.EditText) buy.findViewById(R.id.buy_edit_value)).getHint().toString());

		AppDriver.type(buy, R.id.buy_edit_value, "1000");
		// Lets 1.1 s pass after typing before the fee text is looked for.
		AppDriver.idleFor(1100);
		AppDriver.waitTexts(buy, "5.96元");
		assertTrue(AppDriver.texts(buy).contains("壹仟元整"));
		assertEquals("负零元伍角", CurrencyChineseConverter.toChineseYuan(-0.5)); // under one yuan, still negative

		buy.findViewById(R.id.buy_ly_bank_select).performClick();
		Intent pick = AppDriver.started(BankSelectActivity.class);
		// The picker is asked for list type 3 and shows four rows, among them a card and the
		// money-fund balance with its available amount.
		assertEquals(3, pick.getIntExtra("type_banklist", -1));
		Activity methods = AppDriver.launch(BankSelectActivity.class, pick);
		ListView list = Flow.list(methods, R.id.bank_select_list, 4);
		assertTrue(AppDriver.texts(methods).containsAll(List.of("招商银行（尾号4321）", "盈利宝货币A余额", String.format("可用余额%.2f元", balance))));
		// Row positions count header views, so headers + 2 is the third data row, the balance row
		// whose label then shows on the buy screen.
		Flow.row(list, list.getHeaderViewsCount() + 2).findViewById(R.id.bank_select_ly_center).performClick();
		AppDriver.giveBack(buy, pick, methods);
		AppDriver.waitTexts(buy, "盈利宝货币A余额");

		AppDriver.type(buy, R.id.buy_edit_password, "123456");
		Flow.submit(buy, R.id.buy_btn_commit);
		AppDriver.waitToast("购买成功");
		assertTrue(buy.isFinishing());
		assertTrue(refreshSent());
		State.User u = Backend.state().user("zhangsan");
		// Paid from the balance, which drops by exactly 1000; the fund's shares grow by (1000 −
		// 5.96) / 1.2345 ≈ 805.22, the amount net of the shown fee divided by 1.2345.
		assertEquals(balance - 1000, u.holding("000901").vol, 0.001);
		assertEquals(shares + (1000 - 5.96) / 1.2345, u.holding("161001").vol, 0.01);
		State.Trade t = Backend.state().trades.get(Backend.state().trades.size() - 1);
		assertEquals("161001", t.fundcode);
		assertEquals(1000, t.applicationamount, 0.001);
		assertEquals(3, t.biztype);
	}

	@Test
	public void buyRefusesAnEmptyAmountOrPasswordAndShowsTheStandInsRefusals() {
		Activity home = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false);
		Activity buy = buyScreen(home, "成长优选混合");
		// Trade count taken up front; none of the four refused submits below may add a trade.
		int trades = Backend.state().trades.size();
		AppDriver.type(buy, R.id.buy_edit_password, "123456");
		Flow.submit(buy, R.id.buy_btn_commit);
		AppDriver.waitToast("请填写金额");
		AppDriver.type(buy, R.id.buy_edit_password, "");
		AppDriver.type(buy, R.id.buy_edit_value, "1000");
		Flow.submit(buy, R.id.buy_btn_commit);
		AppDriver.waitToast("请输入密码");
		// A wrong password passes the form checks and is refused with its own toast.
		AppDriver.type(buy, R.id.buy_edit_password, "654321");
		Flow.submit(buy, R.id.buy_btn_commit);
		AppDriver.waitToast("交易密码错误");
		AppDriver.type(buy, R.id.buy_edit_password, "123456");
		// 50 is below the 100 minimum shown in the hint, so with a correct password the
		// minimum-amount refusal is the only one left.
		AppDriver.type(buy, R.id.buy_edit_value, "50");
		Flow.submit(buy, R.id.buy_btn_commit);
		AppDriver.waitToast("购买金额不能低于100.00元");
		assertFalse(buy.isFinishing());
		assertEquals(trades, Backend.state().trades.size());
	}

	@Test
	public void withNoCardAndNoBalanceAFundOrDingqiBuyScreenOffersNoWayToPay() {
		Activity home = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false);
		State.User u = Backend.state().user("zhangsan");
		// Removing every card and zeroing both money-fund balances, 000901 and 000902, leaves
		// nothing to pay with.
		u.cards.clear();
		u.holding("000901").vol = u.holding("000902").vol = 0;
		for (String fundname : new String[] {"成长优选混合", "月月盈30天"}) {
			Flow.page(home, fundname).findViewById(R.id.tv_home_buy).performClick();
			Activity buy = Flow.open(BuyActivity.class);
			// Waits until the screen reports its pay methods, so the disabled button below
			// reflects an empty choice and not a load still under way.
			AppDriver.waitFor("the empty pay methods", () -> BuyActivity.getPayMethods((BuyActivity) buy));
			assertFalse(buy.findViewById(R.id.buy_btn_commit).isEnabled());
		}
	}

	@Test
	public void buyingDingqiAndHuoqiProductsUsesTheMoneyAndTheCurrencyFundCalls() {
		Activity home = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false);
		State.User u = Backend.state().user("zhangsan");
		double dingqiVol = u.holding("M00030").vol, huoqiVol = u.holding("000911").vol;
		Activity dingqi = buyScreen(home, "月月盈30天");
		// buy_type 0 marks the fixed-term product: its screen shows the first-date row and hides
		// the fee row.
		assertEquals(0, dingqi.getIntent().getIntExtra("buy_type", -1));
		assertEquals(View.VISIBLE, dingqi.findViewById(R.id.buy_ly_date_first).getVisibility());
		assertEquals(View.GONE, dingqi.findViewById(R.id.buy_ly_fee).getVisibility());
		AppDriver.type(dingqi, R.id.buy_edit_value, "2000");
		AppDriver.type(dingqi, R.id.buy_edit_password, "123456");
		Flow.submit(dingqi, R.id.buy_btn_commit);
		AppDriver.waitToast("购买成功");
		assertEquals(dingqiVol + 2000, u.holding("M00030").vol, 0.001);
		// The newest lot of the fixed-term holding carries due 30, matching the 30-day product
		// bought.
		State.Lot lot = u.holding("M00030").lots.get(u.holding("M00030").lots.size() - 1);
		assertEquals(30, lot.due);
		assertEquals("K100011", Backend.state().trades.get(Backend.state().trades.size() - 1).cardid);

		home.findViewById(R.id.home_radio_more).performClick();
		ListView list = Flow.list(home, R.id.product_list, 3);
		// performItemClick takes the row view, its position and its id; row 2 of the
		// current-product list is the product whose detail opens next.
		list.performItemClick(Flow.row(list, 2), 2, 2);
		Activity detail = Flow.open(ProductInfoActivity.class);
		AppDriver.waitFor("detail", () -> detail.findViewById(R.id.product_info_sv_content).getVisibility() == View.VISIBLE);
		detail.findViewById(R.id.product_info_tv_buy).performClick();
		Activity huoqi = Flow.open(BuyActivity.class);
		// Opened from the detail, the current product's buy screen gets buy_type 1 and, like the
		// fixed-term one, no fee row.
		assertEquals(1, huoqi.getIntent().getIntExtra("buy_type", -1));
		AppDriver.waitTexts(huoqi, "稳盈活期宝");
		assertEquals(View.GONE, huoqi.findViewById(R.id.buy_ly_fee).getVisibility());
		AppDriver.type(huoqi, R.id.buy_edit_value, "300");
		AppDriver.type(huoqi, R.id.buy_edit_password, "123456");
		Flow.submit(huoqi, R.id.buy_btn_commit);
		AppDriver.waitToast("购买成功");
		assertEquals(huoqiVol + 300, u.holding("000911").vol, 0.001);
	}
}
