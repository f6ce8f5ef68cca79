/*
 * Walks the app from the launcher, screen by screen, as a user who taps nothing except the
 * introduction's last page. Each round idles 3.5 s, launches what the current screen started,
 * waits for its texts to settle, and prints them. The walk ends at the first screen that starts
 * nothing, and that screen's window is saved as a PNG.
 */
package com.zenvivik.ylb;

import android.app.Activity;

import com.zenvivik.ylb.activity.IntroduceActivity;
import com.zenvivik.ylb.activity.MainActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn test -Dtest=StartApp): starts the stand-in backend and the launcher, plays the system's
 * part in launching each activity that the app starts, prints each screen and saves the last one as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Without freshProcess the Fristgo preference is unset, so the launcher takes the
		// first-run route to the introduction.
		stubs.Backend.start();
		Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
		show(screen);
		while (true) {
			AppDriver.idleFor(3500);
			Activity next = AppDriver.launchNext(screen);
			// The introduction starts nothing by itself; its last page has to be tapped.
			if (next == null && screen instanceof IntroduceActivity) {
				next = AppDriver.finishIntroduction(screen);
			}
			if (next == null) {
				break;
			}
			screen = next;
			// the screen waits for the user once its requests have come back and its texts stay the same
			List<String> before = null;
			// Up to 50 rounds of 200 ms looper time plus 100 ms real time. It stops once two reads
			// in a row match; when a request's answer changes the texts between reads, another
			// round runs.
			for (int i = 0; i < 50 && !AppDriver.texts(screen).equals(before); i++) {
				before = AppDriver.texts(screen);
				AppDriver.idleFor(200);
				Thread.sleep(100);
			}
			show(screen);
		}
		AppDriver.savePng(screen, new File("target/start.png"));
		System.out.println("saved target/start.png");
	}

	private static void show(Activity screen) {
		System.out.println("== " + screen.getClass().getName());
		for (String text : AppDriver.texts(screen)) {
			System.out.println("   " + text);
		}
	}
}
