/*
 * Tests the holdings list of each kind, opened from the property tab. For each kind it checks the
 * rows' names, amounts and profits, and it reads the intents that the record, sell and buy buttons
 * start. Before the fund list opens, the test adds a second fund holding to State and marks that
 * product as not buyable. This covers a list that mixes an enabled and a disabled buy button in
 * rows that reuse the same views. clicked lets one expression tap a row of Home and then read the
 * intent that the tap started.
 */
package com.zenvivik.ylb.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BuyActivity;
import com.zenvivik.ylb.activity.HomeActivity;
import com.zenvivik.ylb.activity.PropertyLiCaiActivity;
import com.zenvivik.ylb.activity.RedeemActivity;
import com.zenvivik.ylb.activity.TradeRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Backend;
import stubs.State;

/** The holdings screen of each kind (定期, 活期, 基金): its rows and the buy, sell and record screens they open. */
@RunWith(RobolectricTestRunner.class)
public class HoldingsTest {

	@Test
	public void eachKindListsItsHoldingsAndOpensBuySellAndRecords() {
		HomeActivity home = Assets.propertyTab();
		// Every list is launched from the intent that tapping its row of the tab started.
		Activity fixed = AppDriver.launch(PropertyLiCaiActivity.class, Assets.next(clicked(home, R.id.property_ly_licai_dingqi)));
		// 3000.00到期 marks the fixed-term lot that matures today.
		AppDriver.waitTexts(fixed, "定期理财", "月月盈30天", "M00030", "8000.00", "+65.75", "3000.00到期");
		AppDriver.tap(fixed, R.id.licai_ly_trade_log);
		// The record button of the fixed-term list asks for record_type 0.
		assertEquals(0, Assets.opens(TradeRecordActivity.class, Assets.next(fixed)).getIntExtra("record_type", -1));

		Activity live = AppDriver.launch(PropertyLiCaiActivity.class, Assets.next(clicked(home, R.id.property_ly_licai_huoqi)));
		AppDriver.waitTexts(live, "活期理财", "稳盈活期宝", "3000.00", "+15.20");

		State.Holding bond = new State.Holding(); // a second fund, not buyable now
		bond.fundcode = "161002";
		bond.vol = 1000;
		Assets.zhangsan().holdings.add(bond);
		// canbuy 0 on the product is what makes its row read 暂停购买 with a disabled buy button.
		Backend.state().product("161002").canbuy = 0;
		Activity funds = AppDriver.launch(PropertyLiCaiActivity.class, Assets.next(clicked(home, R.id.property_ly_licai_jijin)));
		// 2469.00 is the 2000 shares of 161001 at 1.2345; the new fund's row is listed after it.
		AppDriver.waitTexts(funds, "基金理财", "成长优选混合", "参考市值(元)", "2469.00", "+120.00", "稳健增利债券A", "暂停购买");
		TextView buyable = (TextView) Assets.inRow(funds, "成长优选混合", R.id.property_list_item_tv_buy);
		// The disabled row is bound from the same views, so this checks that binding a buyable row
		// enables the button again rather than leaving it as the disabled row left it.
		assertTrue("the rows share views: the buyable one is enabled again", buyable.isEnabled());
		assertEquals("买入", buyable.getText().toString());
		assertFalse(Assets.inRow(funds, "稳健增利债券A", R.id.property_list_item_tv_buy).isEnabled());
		// tap finds the first view with this id, which is the 161001 row's sell button.
		AppDriver.tap(funds, R.id.property_list_item_tv_sell);
		Intent sell = Assets.opens(RedeemActivity.class, Assets.next(funds));
		assertEquals("161001", sell.getStringExtra("fundcode"));
		assertEquals(2, sell.getIntExtra("redeem_type", -1));
		// buy goes through the account check (GET /api/user/info) first
		AppDriver.tap(funds, R.id.property_list_item_tv_buy);
		Intent buy = Assets.opens(BuyActivity.class, Assets.next(funds));
		assertEquals("161001", buy.getStringExtra("fundcode"));
		// buy_type and redeem_type are both 2 for funds, the same index as 基金 in the tab's rows.
		assertEquals(2, buy.getIntExtra("buy_type", -1));
	}

	/**
	 * Taps the row and returns Home so Assets.next can read the intent that the tap started.
	 */
	private static Activity clicked(Activity home, int id) {
		AppDriver.tap(home, id);
		return home;
	}
}
