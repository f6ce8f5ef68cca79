/*
 * Checks the My Cards screen against zhangsan's two cards on the stub backend: the bank rows, the
 * logos loaded from the network, the call to a bank's hotline after confirmation, and a reload on
 * pull after a card is added to the backend.
 */
package com.zenvivik.ylb.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.State;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

	@Test
	public void myCardsShowRowsWithLogosCallTheBankAndReloadOnPull() {
		Activity cards = AppDriver.openMyCards(AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false));
		AppDriver.waitTexts(cards, "中国工商银行");
		assertTrue(AppDriver.texts(cards).contains("尾号4567"));
		assertTrue(AppDriver.texts(cards).contains("客服电话：95555"));
		// the logo served by the stand-in (drawn in a colour of its own) replaces the local icon
		TextView name = AppDriver.withText(cards, "中国工商银行");
		// The expected colour is opaque alpha ORed with the low 24 bits of "ICBC".hashCode(), and
		// the served logo is drawn in that colour.
		int colour = 0xff000000 | ("ICBC".hashCode() & 0xffffff);
		AppDriver.waitFor("ICBC logo", () -> {
			// Index 0 of the compound drawables is the left one, where the logo sits beside the
			// bank name.
			Drawable logo = name.getCompoundDrawables()[0];
			return logo instanceof BitmapDrawable && ((BitmapDrawable) logo).getBitmap().getPixel(1, 1) == colour;
		});

		AppDriver.withText(cards, "客服电话：95588").performClick();
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		// Tapping a hotline first asks for confirmation, and only the confirm button starts the
		// call.
		assertTrue(dialog.isShowing() && AppDriver.withText(dialog.getWindow().getDecorView(), "确定呼叫?") != null);
		dialog.findViewById(R.id.confirm).performClick();
		Intent call = shadowOf(cards).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:95588", call.getDataString());

		State.Card card = new State.Card();
		card.cardid = "K100019";
		card.channelno = "CCB";
		card.cardno = "6217000000001111";
		// The card is added straight to the backend data, so only the pull-to-refresh below can
		// show it.
		Money.user("zhangsan").cards.add(card);
		AppDriver.pull(cards.findViewById(R.id.refresh));
		AppDriver.waitTexts(cards, "中国建设银行");
		assertTrue(AppDriver.texts(cards).contains("尾号1111"));
	}

	@Test
	public void withoutCardsTheBindPromptShows() {
		Activity cards = AppDriver.openMyCards(AppDriver.logIn(AppDriver.home(), "lisi", "Pass1234", false));
		AppDriver.waitTexts(cards, "您还没有绑定过银行卡");
		assertTrue(AppDriver.texts(cards).contains("立刻绑定"));
	}
}
