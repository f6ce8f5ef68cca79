/*
 * Checks the message tab: notices load when the tab is shown, grouped under one month header with
 * days newest first, and a notice added on the backend shows after a pull.
 */
package com.zenvivik.ylb.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Backend;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	@Test
	public void messagesLoadWhenShownGroupedByMonthAndDayAndReloadOnPull() {
		Activity home = AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false);
		home.findViewById(R.id.tab03).performClick();
		AppDriver.waitTexts(home, "您已成功存入盈利宝货币A 10000.00元");
		List<String> texts = AppDriver.texts(home);
		// one month header, then the newest day first
		int month = texts.indexOf("2015年03月"), day5 = texts.indexOf("05"), day2 = texts.indexOf("02");
		assertTrue(texts.toString(), month >= 0 && month < day5 && day5 < day2);
		assertEquals(1, texts.stream().filter("2015年03月"::equals).count());

		// The new notice is added only on the backend, so only the pull can bring it in.
		Backend.state().addNotice(Money.user("zhangsan"), "取款", "您已取出100.00元");
		AppDriver.pull(home.findViewById(R.id.msg_refresh));
		AppDriver.waitTexts(home, "您已取出100.00元");
	}
}
