/*
 * Checks zhangsan's trade records: grouped under day headers with the newest day first, reloaded
 * on pull, opening a detail screen on tap, and filtered to 盈利宝 trades on the 盈利宝 page. Records are
 * added on the backend through addTrade with a fund code, a card id, a type number, a label and an
 * amount.
 */
package com.zenvivik.ylb.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.RecordInfoActivity;
import com.zenvivik.ylb.activity.TradeRecordActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Backend;
import stubs.State;

@RunWith(RobolectricTestRunner.class)
public class TradeRecordTest {

	/** The property tab's title button opens all trade records. */
	private static Activity openRecords(Activity home) {
		home.findViewById(R.id.tab02).performClick();
		// Idling lets the property tab show before its title button is tapped.
		AppDriver.idleFor(100);
		AppDriver.tap(home, R.id.title_tv_right);
		Activity records = AppDriver.launchNext(home);
		assertEquals(TradeRecordActivity.class, records.getClass());
		return records;
	}

	@Test
	public void recordsAreGroupedByDayNewestFirstAndReloadOnPull() {
		Activity home = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false);
		State.User zhangsan = Money.user("zhangsan");
		// A withdrawal is dated today, so its day header must come before the fixed 2015 dates.
		State.Trade today = Backend.state().addTrade(zhangsan, "000901", "K100011", 2, "取出", 300);
		Activity records = openRecords(home);
		AppDriver.waitTexts(records, "2015-03-02");
		List<String> texts = AppDriver.texts(records);
		// The header is the first ten characters of the trade's operdate, its date part.
		String day = today.operdate.substring(0, 10);
		int[] order = {texts.indexOf(day), texts.indexOf("取出盈利宝货币A"), texts.indexOf("2015-03-05"),
				texts.indexOf("购买成长优选混合"), texts.indexOf("2469.00元"), texts.indexOf("2015-03-02")};
		// Every text must be found, and each one must come after the one before it.
		for (int i = 0; i < order.length; i++) {
			assertTrue(texts.toString(), order[i] >= 0 && (i == 0 || order[i - 1] < order[i]));
		}

		Backend.state().addTrade(zhangsan, "000901", "K100011", 1, "存入", 50);
		AppDriver.pull(records.findViewById(R.id.refresh));
		// The 50 deposit shows as "50.00元" once the pull has reloaded the list.
		AppDriver.waitFor("the new record", () -> AppDriver.texts(records).contains("50.00元"));
	}

	@Test
	public void aTappedRecordOpensItsDetail() {
		Activity records = openRecords(AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false));
		AppDriver.waitTexts(records, "存入盈利宝货币A");
		ListView list = (ListView) records.findViewById(R.id.trade_record_list);
		// rows: 2015-03-05, 购买…, 2015-03-02, 存入…
		list.performItemClick(list.getChildAt(3), 3, 3);
		Activity detail = AppDriver.launchNext(records);
		assertEquals(RecordInfoActivity.class, detail.getClass());
		AppDriver.waitTexts(detail, "存入盈利宝货币A");
		List<String> texts = AppDriver.texts(detail);
		assertTrue(texts.toString(), texts.containsAll(List.of("成功", "存入金额", "10000.00", "元", "银行卡", "工商银行（尾号4567）")));
	}

	@Test
	public void theYlbPageListsOnlyYlbRecords() {
		Activity ylb = AppDriver.openYingLiBao(AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false));
		ylb.findViewById(R.id.yinglibao_ly_trade_record).performClick();
		Activity records = AppDriver.launchNext(ylb);
		AppDriver.waitTexts(records, "存入盈利宝货币A");
		// The 购买成长优选混合 purchase is not a 盈利宝 trade, so it must not be listed here.
		assertFalse(AppDriver.texts(records).contains("购买成长优选混合"));
	}
}
