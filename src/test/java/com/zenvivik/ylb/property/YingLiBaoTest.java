/*
 * Tests the 盈利宝 page, its balance detail and the income detail, reached from the property tab. The
 * page's totals and its daily figure are checked against the two funds' seed holdings, 000901 and
 * 000902. Each button is checked by the activity and extras of the intent it starts. Then a
 * holding is changed in State and the pull-to-refresh must show the new total. The balance detail
 * test finds the first fund's row by its code and taps only inside that row. The income test
 * compares the sum across the account with one 活期 holding's own profit list.
 */
package com.zenvivik.ylb.property;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BalanceDetailActivity;
import com.zenvivik.ylb.activity.DepositActivity;
import com.zenvivik.ylb.activity.DepositPlanActivity;
import com.zenvivik.ylb.activity.IncomeDetailActivity;
import com.zenvivik.ylb.activity.ProductInfoActivity;
import com.zenvivik.ylb.activity.PropertyYingLiBaoActivity;
import com.zenvivik.ylb.activity.TradeRecordActivity;
import com.zenvivik.ylb.activity.WithdrawActivity;
import com.zenvivik.ylb.activity.YinglibaoSelectActivity;

import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.State;

/** The 盈利宝 account page, its balance detail and its income detail. */
@RunWith(RobolectricTestRunner.class)
public class YingLiBaoTest {

	/**
	 * Logs in and opens the 盈利宝 page from the tab row; the tests that call it start from this
	 * page.
	 */
	private static Activity yingLiBao() {
		Activity home = Assets.propertyTab();
		AppDriver.tap(home, R.id.property_ly_yinglibao);
		return AppDriver.launch(PropertyYingLiBaoActivity.class, Assets.next(home));
	}

	@Test
	public void accountPageShowsTotalsOpensItsScreensAndReloadsOnPull() {
		Activity ylb = yingLiBao();
		// The daily income label uses the net value date in MM.dd form.
		String day = State.navDate().format(DateTimeFormatter.ofPattern("MM.dd"));
		// 七日年化 and 万份收益 weighted by the two funds' balances
		AppDriver.waitTexts(ylb, "15000.00", "+32.21", day + "收益(元)", "+1.69", "4.137%", "1.1306");

		AppDriver.tap(ylb, R.id.yinglibao_ly_income);
		assertEquals(0, Assets.opens(IncomeDetailActivity.class, Assets.next(ylb)).getIntExtra("income_type", -1));
		AppDriver.tap(ylb, R.id.yinglibao_ly_trade_record);
		// record_type 4 is the 盈利宝 records, beside 0 for the fixed-term list.
		assertEquals(4, Assets.opens(TradeRecordActivity.class, Assets.next(ylb)).getIntExtra("record_type", -1));
		AppDriver.tap(ylb, R.id.yinglibao_ly_detail);
		Assets.opens(BalanceDetailActivity.class, Assets.next(ylb));
		// these three go through the account check first
		AppDriver.tap(ylb, R.id.yinglibao_tv_deposit_plan);
		Assets.opens(DepositPlanActivity.class, Assets.next(ylb));
		AppDriver.tap(ylb, R.id.yinglibao_tv_bottom_left);
		Intent in = Assets.opens(YinglibaoSelectActivity.class, Assets.next(ylb));
		// Deposit is select type 0 and withdraw is 1; the deposit intent carries both 盈利宝 funds.
		assertEquals(0, in.getIntExtra("yinglibao_select_type", -1));
		assertEquals(2, in.getParcelableArrayListExtra("yinglibao_select_funds").size());
		AppDriver.tap(ylb, R.id.yinglibao_tv_bottom_right);
		assertEquals(1, Assets.opens(YinglibaoSelectActivity.class, Assets.next(ylb)).getIntExtra("yinglibao_select_type", -1));

		Assets.holding("000902").vol += 500;
		// 500 more in 000902 raises the page total to 15500.00 once the pull has reloaded it.
		AppDriver.pull(ylb.findViewById(R.id.refresh));
		AppDriver.waitTexts(ylb, "15500.00");
	}

	@Test
	public void balanceDetailRowsActOnTheirOwnFund() {
		Activity ylb = yingLiBao();
		AppDriver.waitTexts(ylb, "15000.00");
		AppDriver.tap(ylb, R.id.yinglibao_ly_detail);
		Activity detail = AppDriver.launch(BalanceDetailActivity.class, Assets.next(ylb));
		AppDriver.waitTexts(detail, "盈利宝货币A", "000901", "10000.00", "+23.45", "盈利宝货币B", "000902", "5000.00", "+8.76");
		View first = AppDriver.withText(detail.getWindow().getDecorView(), "000901");
		// Climbs from the 000901 text to its row's top layout; that layout's parent holds the
		// whole row, so the lookups below stay in the first fund's row.
		while (first.getId() != R.id.balance_ly_top) {
			first = (View) first.getParent();
		}
		View row = (View) first.getParent();
		row.findViewById(R.id.balance_ly_top).performClick();
		assertEquals("000901", Assets.opens(ProductInfoActivity.class, Assets.next(detail)).getStringExtra("fundcode"));
		row.findViewById(R.id.balance_ly_center).performClick();
		// Each part of the row passes its own fund's code: the top opens the product, the center
		// opens the income, and buy and sell open deposit and withdraw.
		assertEquals("000901", Assets.opens(IncomeDetailActivity.class, Assets.next(detail)).getStringExtra("income_fundcode"));
		row.findViewById(R.id.balance_tv_buy).performClick();
		assertEquals("000901", Assets.opens(DepositActivity.class, Assets.next(detail)).getStringExtra("fundcode"));
		row.findViewById(R.id.balance_tv_sell).performClick();
		assertEquals("000901", Assets.opens(WithdrawActivity.class, Assets.next(detail)).getStringExtra("fundcode"));
	}

	@Test
	public void incomeDetailShowsTheDailyProfitsAndTheTotal() {
		Activity home = Assets.propertyTab();
		AppDriver.tap(home, R.id.property_ly_yinglibao);
		Activity ylb = AppDriver.launch(PropertyYingLiBaoActivity.class, Assets.next(home));
		AppDriver.waitTexts(ylb, "15000.00");
		AppDriver.tap(ylb, R.id.yinglibao_ly_income);
		Activity account = AppDriver.launch(IncomeDetailActivity.class, Assets.next(ylb));
		// the total, then per day the sum of the two 盈利宝 funds' profits, newest first
		String day = State.navDate().format(DateTimeFormatter.ISO_LOCAL_DATE);
		// +1.69 is the day's sum over both 盈利宝 funds; +32.21 is their total profit.
		AppDriver.waitTexts(account, "累计收益(元)", "+32.21", day, "+1.69");

		// one holding's (here 活期, from its detail): POST /api/fund/queryprofit
		Activity detail = Assets.detail(Assets.holdings(home, 1));
		// substring(5) turns yyyy-MM-dd into MM-dd, and the replace turns it into MM.dd, the form
		// the 活期 detail uses for its last day.
		AppDriver.waitTexts(detail, "稳盈活期宝", day.substring(5).replace('-', '.'), "+0.31", "3000.00", "+15.20");
		AppDriver.tap(detail, R.id.holding_info_huoqi_ly_profit_detail);
		Intent intent = Assets.opens(IncomeDetailActivity.class, Assets.next(detail));
		assertEquals("000911", intent.getStringExtra("income_fundcode"));
		Activity fund = AppDriver.launch(IncomeDetailActivity.class, intent);
		// The same income screen, given 000911, shows only that holding: total +15.20 and +0.31
		// for the day.
		AppDriver.waitTexts(fund, "累计收益(元)", "+15.20", day, "+0.31");
	}
}
