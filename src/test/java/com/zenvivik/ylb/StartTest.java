/*
 * Checks the first run: the launcher goes to the introduction, finishing it opens Home, and Home
 * then shows the name of the first fund that the backend marks as recommended.
 */
package com.zenvivik.ylb;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zenvivik.ylb.activity.HomeActivity;
import com.zenvivik.ylb.activity.IntroduceActivity;
import com.zenvivik.ylb.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.Backend;
import stubs.State;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstRunGoesThroughTheIntroductionToHomeWithTheRecommendedFunds() {
		Backend.start();
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppDriver.idleFor(3500);
		Activity intro = AppDriver.launchNext(main);
		assertEquals(IntroduceActivity.class, intro.getClass());
		Activity home = AppDriver.finishIntroduction(intro);
		assertEquals(HomeActivity.class, home.getClass());
		State.Product recommended = null;
		// Only the first marked product is taken; if none is marked, recommended stays null and
		// reading fundname throws.
		for (State.Product product : Backend.state().products) {
			if (product.recommend && recommended == null) {
				recommended = product;
			}
		}
		String name = recommended.fundname;
		AppDriver.waitFor(name, () -> AppDriver.texts(home).contains(name));
	}
}
