package com.zenvivik.ylb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvivik.ylb.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppState;
import unnamed.StringUtils;
import unnamed.UserInfo;

/**
 * Plays the system's part for the start class and the tests: runs the main looper while requests run on their
 * threads, launches the activities that the app starts, and reads what a screen shows.
 */
public final class AppDriver {

	private AppDriver() {
	}

	/** Runs the main looper, also the callbacks posted for the given time ahead. */
	public static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the main looper until the condition holds, for ten seconds at most; fails after that. */
	public static <T> T waitFor(String what, Supplier<T> condition) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			T value = condition.get();
			if (value != null && !Boolean.FALSE.equals(value)) {
				return value;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				break;
			}
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	/** Creates, starts and resumes the activity that the given one started last, or returns null. */
	public static Activity launchNext(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || intent.getComponent() == null) {
			return null;
		}
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * What a new process starts with: the stand-in backend at its seed, and the app's process-wide state (the user
	 * singleton, AppState's flags) cleared, as Robolectric keeps static fields from one test to the next.
	 */
	public static void freshProcess() {
		stubs.Backend.start();
		stubs.Backend.reset();
		UserInfo.getInstance().reset();
		try {
			for (Field field : AppState.class.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
					field.setAccessible(true);
					field.set(null, field.getType() == boolean.class ? Boolean.FALSE : null);
				}
			}
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	/** A later run (the introduction seen before): the launcher, past the splash, to Home. */
	public static Activity home() {
		freshProcess();
		RuntimeEnvironment.getApplication().getSharedPreferences("Fristgo", 0).edit().putBoolean("first", false).commit();
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idleFor(3500);
		return launchNext(main);
	}

	/** Types the name and password into the login screen, taps "登录" and waits until the session is saved. */
	public static void logIn(Activity login, String name, String password) {
		((EditText) login.findViewById(R.id.login_name)).setText(name);
		((EditText) login.findViewById(R.id.passwd)).setText(password);
		login.findViewById(R.id.login).performClick();
		waitFor("login of " + name, () -> !StringUtils.isBlank(UserInfo.getInstance().getSessionid()));
	}

	/** Swipes to the last page of the introduction, taps it and launches what that starts. */
	public static Activity finishIntroduction(Activity intro) {
		ViewPager pager = (ViewPager) intro.findViewById(R.id.view_pager);
		pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
		idleFor(500);
		View last = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			View child = pager.getChildAt(i);
			if (last == null || child.getLeft() > last.getLeft()) {
				last = child;
			}
		}
		last.performClick();
		return launchNext(intro);
	}

	/** The texts of the text views that are shown on the activity's screen. */
	public static List<String> texts(Activity activity) {
		List<String> texts = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.toString().trim().length() > 0) {
				texts.add(text.toString().trim());
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}

	/** Draws the activity's window into a PNG file. */
	public static void savePng(Activity activity, File file) throws IOException {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
