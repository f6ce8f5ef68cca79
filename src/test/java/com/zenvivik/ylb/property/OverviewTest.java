/*
 * Tests the property tab of Home. It checks the totals per kind against zhangsan's seed holdings
 * and checks which screen each row opens with which extra. It then checks the reload: Home is
 * paused, a holding's vol is raised in State, and the refresh broadcast is sent. After Home
 * resumes, it shows the new totals. The order of pause, change, broadcast, idle and resume
 * imitates a trade made on a screen above the tab.
 */
package com.zenvivik.ylb.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.HomeActivity;
import com.zenvivik.ylb.activity.PropertyLiCaiActivity;
import com.zenvivik.ylb.activity.PropertyYingLiBaoActivity;
import com.zenvivik.ylb.activity.TradeRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

/** The property tab: the totals of each kind, the screens it opens, the reload after a trade. */
@RunWith(RobolectricTestRunner.class)
public class OverviewTest {

	@Test
	public void propertyTabShowsTheHoldingsOpensTheirScreensAndReloadsAfterATrade() {
		HomeActivity home = Assets.propertyTab();
		// zhangsan's seed holdings: 盈利宝 10000 + 5000, 定期 8000, 活期 3000, fund 2000 shares at 1.2345
		AppDriver.waitTexts(home, "28469.00", "+233.16", "15000.00", "+32.21", "8000.00", "+65.75", "3000.00", "+15.20",
				"2469.00", "+120.00");

		AppDriver.tap(home, R.id.property_ly_yinglibao);
		Assets.opens(PropertyYingLiBaoActivity.class, Assets.next(home));
		int[] rows = {R.id.property_ly_licai_dingqi, R.id.property_ly_licai_huoqi, R.id.property_ly_licai_jijin};
		for (int kind = 0; kind < 3; kind++) {
			AppDriver.tap(home, rows[kind]);
			// licai_type is the row's index: 0 定期, 1 活期, 2 基金.
			assertEquals(kind, Assets.opens(PropertyLiCaiActivity.class, Assets.next(home)).getIntExtra("licai_type", -1));
		}
		AppDriver.tap(home, R.id.title_tv_right);
		// The tab's record screen has no record_type extra, unlike the fixed-term list's (0) and
		// the 盈利宝 page's (4).
		assertFalse(Assets.opens(TradeRecordActivity.class, Assets.next(home)).hasExtra("record_type"));

		// a trade made on a screen above the tab (here: 1000 more in 盈利宝) and its broadcast
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(home);
		Assets.holding("000901").vol += 1000;
		home.sendBroadcast(new Intent("com.zenvivik.ylb.action.refresh"));
		// Delivers the broadcast and runs what it posted before Home comes back.
		AppDriver.idleFor(0);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(home);
		// 1000 more in 000901 raises the total to 29469.00 and the 盈利宝 total to 16000.00.
		AppDriver.waitTexts(home, "29469.00", "16000.00");
	}
}
