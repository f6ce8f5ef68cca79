/*
 * Drives the Robolectric-run app the way the platform and a user would. It runs the main looper
 * until a condition holds, and turns each intent that an activity started into a created, started
 * and resumed activity. It also walks the view tree to read the shown texts, find views by id or
 * text, and tap them. Most steps end by idling the main looper, so callbacks and request results
 * posted from other threads land before the caller reads the screen. home() and the login helpers
 * build on freshProcess(), which clears the statics that Robolectric keeps between tests. The
 * countdown threads sit in one static list shared by runCountdownsApart and stopCountdowns.
 */
package com.zenvivik.ylb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvivik.ylb.activity.MainActivity;
import com.zenvivik.ylb.widget.ImageLock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppState;
import unnamed.ImageLockCell;
import unnamed.StringUtils;
import unnamed.UserInfo;

/**
 * Plays the system's part for the start class and the tests: runs the main looper while requests run on their
 * threads, launches the activities that the app starts, and reads what a screen shows; also the user's steps that
 * the tests of several areas share (log in, tap, type, wait for texts and toasts).
 */
public final class AppDriver {

	/**
	 * Every thread the overridden executor started, kept so that stopCountdowns can interrupt it;
	 * the list only grows until stopCountdowns clears it.
	 */
	private static final List<Thread> countdowns = new ArrayList<>();

	/**
	 * Holds only static helpers, so it is never instantiated.
	 */
	private AppDriver() {
	}

	/**
	 * Runs the app's countdowns (AsyncTasks that sleep for minutes) each on its own thread, so they don't hold up
	 * the serial executor; stopCountdowns() ends them.
	 */
	public static void runCountdownsApart() {
		// Replaces the AsyncTask executor for all later tasks: each task gets a new thread instead
		// of queuing behind the previous one, so a task that sleeps for minutes never blocks the
		// requests queued after it.
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			Thread thread = new Thread(task);
			// Daemon threads don't keep the JVM alive when a countdown is still sleeping at the
			// end of the run.
			thread.setDaemon(true);
			countdowns.add(thread);
			thread.start();
		});
	}

	public static void stopCountdowns() {
		for (Thread thread : countdowns) {
			// An interrupt wakes a thread blocked in sleep with an InterruptedException.
			thread.interrupt();
		}
		// Cleared so that the list doesn't keep ended threads and a later call doesn't interrupt
		// them again.
		countdowns.clear();
	}

	/** Runs the main looper, also the callbacks posted for the given time ahead. */
	public static void idleFor(long millis) {
		// Advances the paused looper's clock by millis and runs everything due up to then; for
		// example, idleFor(3500) lets the splash's three-second delayed step run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the main looper until the condition holds, for ten seconds at most; fails after that. */
	public static <T> T waitFor(String what, Supplier<T> condition) {
		// The deadline uses wall-clock time, because the work on request threads moves real time,
		// not the looper's clock.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			// Each round first runs the posted main-thread work, so a result that a background
			// thread posted is delivered before the condition is read.
			shadowOf(Looper.getMainLooper()).idle();
			T value = condition.get();
			// Any non-null value other than Boolean.FALSE counts as met. A supplier can therefore
			// return a Boolean, or an object that stays null until it exists, such as an Intent or
			// a Drawable.
			if (value != null && !Boolean.FALSE.equals(value)) {
				return value;
			}
			try {
				// A short real sleep gives the request threads time to run between rounds.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// Keeps the interrupt flag set for the caller and stops waiting, which ends in the
				// timeout error.
				Thread.currentThread().interrupt();
				break;
			}
		}
		// The message names what was awaited; waitTexts and waitToast add what the screen held
		// instead.
		throw new AssertionError("timed out waiting for " + what);
	}

	/** Creates, starts and resumes the activity that the given one started last, or returns null. */
	public static Activity launchNext(Activity from) {
		// Pops the next intent from the activity's queue of started activities, so each start can
		// be launched only once. Intents without a component, such as the implicit ones for calls
		// or web pages, give null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || intent.getComponent() == null) {
			return null;
		}
		try {
			// The class is looked up from the component's name, so this works for any activity the
			// app starts explicitly. The intent is passed on, so the new screen sees its extras.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// setup() runs create, start, postCreate, resume and visible, as the system does for a
			// new screen.
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits until the app starts an activity of the type (skipping the others it started) and returns its intent. */
	public static Intent started(Class<? extends Activity> type) {
		return waitFor(type.getSimpleName() + " started", () -> {
			Intent i;
			// Drains the application's queue of started intents each round and drops the intents
			// of other types; a dropped intent can't be read again by launchNext.
			while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
				if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
			return null;
		});
	}

	/** Hands the result the picker set to the caller, under the intent that started the picker. */
	public static void giveBack(Activity caller, Intent started, Activity picker) {
		// receiveResult finds the request code under which the caller started that intent and
		// delivers the picker's code and data to onActivityResult; the idle lets the caller's
		// follow-up work run.
		shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		idleFor(10);
	}

	/** From Home, logged in: the account tab's 我的银行卡 row opens the cards screen. */
	public static Activity openMyCards(Activity home) {
		tap(home, R.id.tab04);
		// Lets the tab switch settle before the row inside the tab's fragment is looked up as a
		// shown view.
		idleFor(100);
		tap(home, R.id.account_bank_card);
		return launchNext(home);
	}

	/** From Home, logged in: the property tab's 盈利宝 row opens the 盈利宝 page. */
	public static Activity openYingLiBao(Activity home) {
		tap(home, R.id.tab02);
		tap(home, R.id.property_ly_yinglibao);
		return launchNext(home);
	}

	/** Waits for the activity that the given one starts and builds it. */
	public static Activity next(Activity from) {
		// Unlike launchNext, this polls, for screens that are started only after a request comes
		// back.
		return waitFor("the screen after " + from.getClass().getSimpleName(), () -> launchNext(from));
	}

	/** Creates, starts and resumes the activity of the type that the intent starts. */
	public static <T extends Activity> T launch(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * What a new process starts with: the stand-in backend at its seed, and the app's process-wide state (the user
	 * singleton, AppState's flags) cleared, as Robolectric keeps static fields from one test to the next.
	 */
	public static void freshProcess() {
		// The backend is started and then reset, so it runs and holds its starting data however
		// earlier tests changed it.
		stubs.Backend.start();
		stubs.Backend.reset();
		UserInfo.getInstance().reset();
		try {
			// Clears every static, non-final field of AppState by reflection: booleans become
			// false and every other type null. A new flag therefore needs no change here.
			for (Field field : AppState.class.getDeclaredFields()) {
				// Final fields are skipped, since constants can't be set this way.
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
		// Writes first=false into the Fristgo preferences before the launcher starts, so it takes
		// the later-run route past the introduction; commit() writes at once.
		RuntimeEnvironment.getApplication().getSharedPreferences("Fristgo", 0).edit().putBoolean("first", false).commit();
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The 3500 ms covers the splash's three-second delay, after which it starts the next
		// screen.
		idleFor(3500);
		return launchNext(main);
	}

	/** Types the name and password into the login screen, taps "登录" and waits until the session is saved. */
	public static void logIn(Activity login, String name, String password) {
		((EditText) login.findViewById(R.id.login_name)).setText(name);
		((EditText) login.findViewById(R.id.passwd)).setText(password);
		login.findViewById(R.id.login).performClick();
		// Login counts as done once the user singleton holds a non-blank session id, which is set
		// only after the login request answers.
		waitFor("login of " + name, () -> !StringUtils.isBlank(UserInfo.getInstance().getSessionid()));
	}

	/** From Home, logged out: the account tab opens the login screen. */
	public static Activity loginScreen(Activity home) {
		tap(home, R.id.tab04);
		return launchNext(home);
	}

	/** From Home: the account tab opens login; logs in and returns the screen that login opens next. */
	public static Activity logIn(Activity home, String name, String password, boolean autoLogin) {
		Activity login = loginScreen(home);
		((CheckBox) login.findViewById(R.id.auto_login)).setChecked(autoLogin);
		logIn(login, name, password);
		// next() is needed because login starts its follow-up only after its request returns. The
		// tests show that screen is Home, or the gesture lock when auto login is checked.
		return next(login);
	}

	/** Gets the code for the mobile, types it, taps next and returns the screen that follows. */
	public static Activity verify(Activity phone, String mobile) {
		tap(phone, R.id.bt_revcode);
		// A button text ending in 秒后重新获取 shows that the code request went out, so the backend has
		// a code recorded for this mobile.
		waitFor("the countdown", () -> ((TextView) phone.findViewById(R.id.bt_revcode)).getText().toString().endsWith("秒后重新获取"));
		// Takes the last SMS code the backend recorded for the mobile, the one a user would read
		// from the message.
		type(phone, R.id.vcode, stubs.Backend.state().lastSmsCode(mobile));
		tap(phone, R.id.next_step);
		return next(phone);
	}

	/** Types the new password twice on the update screen and submits it. */
	public static void newPassword(Activity update, String password) {
		type(update, R.id.et_1, password);
		type(update, R.id.et_2, password);
		tap(update, R.id.update);
	}

	/** Swipes to the last page of the introduction, taps it and launches what that starts. */
	public static Activity finishIntroduction(Activity intro) {
		ViewPager pager = (ViewPager) intro.findViewById(R.id.view_pager);
		// smoothScroll false jumps straight to the last page; for example, an adapter with 3 pages
		// goes to index 2.
		pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
		idleFor(500);
		View last = null;
		// The pager keeps neighbouring pages as children too, and child order isn't page order. On
		// the last page the others lie to its left, so the child furthest right is the last page.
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
		// Starts from the decor view, so texts outside the content view, such as a title bar in
		// the window, count too.
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// isShown checks the view and all its ancestors, so a hidden subtree is cut off at its
		// root.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			// Blank texts are dropped and the others trimmed, so containsAll and contains match on
			// the visible words alone.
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

	/** The first shown view under root with this id (tabs and rows keep hidden views with the same ids), or null. */
	public static View shown(View root, int id) {
		// Depth-first in child order, and the first shown match wins. A match that isn't shown is
		// passed over and the search goes on, which skips the hidden copies in tabs and rows.
		if (root.getId() == id && root.isShown()) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = shown(((ViewGroup) root).getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps the shown view with this id and runs the main looper 100 ms on. */
	public static void tap(Activity activity, int id) {
		// If no shown view has the id, shown returns null and the tap throws a
		// NullPointerException, failing the test at this step.
		shown(activity.getWindow().getDecorView(), id).performClick();
		idleFor(100);
	}

	/** Puts the text into the text view (an input field) with this id. */
	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** The first TextView under root (shown or not) whose text, trimmed, is exactly this text, or null. */
	public static TextView withText(View root, String text) {
		// With shownOnly false, hidden views count too, so a text can be checked before its tab or
		// row is shown.
		return find(root, text, false);
	}

	/** The first TextView on the activity's screen (shown or not) whose text, trimmed, is exactly this text, or null. */
	public static TextView withText(Activity activity, String text) {
		return withText(activity.getWindow().getDecorView(), text);
	}

	/** Taps the first clickable view that holds the shown text (the text view, a view around it or a list's row). */
	public static void tapText(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text, true);
		// Climbs from the text view to the nearest ancestor with a click listener, or to a list
		// row, whose parent is an AdapterView.
		while (view != null && !view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) {
			view = view.getParent() instanceof View ? (View) view.getParent() : null;
		}
		if (view == null) {
			throw new AssertionError("nothing to tap at " + text);
		}
		// A row without its own listener is clicked as an item, which calls the list's
		// OnItemClickListener with the row's position and id.
		if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
			AdapterView<?> list = (AdapterView<?>) view.getParent();
			int position = list.getPositionForView(view);
			list.performItemClick(view, position, list.getItemIdAtPosition(position));
		} else {
			view.performClick();
		}
	}

	private static TextView find(View root, String text, boolean shownOnly) {
		if (shownOnly && !root.isShown()) {
			return null;
		}
		// String.valueOf turns a null text into the string null, and only an exact match after
		// trimming counts.
		if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = find(((ViewGroup) root).getChildAt(i), text, shownOnly);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Waits until the activity shows all the texts. */
	public static void waitTexts(Activity activity, String... texts) {
		try {
			// The texts are read again each round, and all of them must be shown at once, in any
			// order.
			waitFor(String.join(", ", texts), () -> texts(activity).containsAll(Arrays.asList(texts)));
		} catch (AssertionError e) {
			// The new error adds the texts that were shown last, to tell what the screen held
			// instead.
			throw new AssertionError(e.getMessage() + " in " + texts(activity));
		}
	}

	/** The session that the app has saved (loadSession), or null. */
	public static UserInfo savedSession() {
		return ((MyApplication) RuntimeEnvironment.getApplication()).loadSession();
	}

	/** The text of the latest toast, the app's own (MyApplication.showToast) or a plain one, or null. */
	public static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) {
			return null;
		}
		View view = toast.getView();
		TextView text = view == null ? null : (TextView) view.findViewById(R.id.toast_layout_tv);
		// A toast whose view holds toast_layout_tv gives that view's text; any other toast gives
		// the text that ShadowToast recorded.
		return text != null ? String.valueOf(text.getText()) : ShadowToast.getTextOfLatestToast();
	}

	/** Waits until the latest toast shows the text, then forgets the toasts shown so far. */
	public static void waitToast(String text) {
		try {
			// Only the latest toast counts, so a toast shown after the wanted one hides it.
			waitFor("toast " + text, () -> text.equals(toast()));
		} catch (AssertionError e) {
			throw new AssertionError(e.getMessage() + ", the latest: " + toast());
		}
		// Forgetting the toasts means the next waitToast matches a text only if it is shown again.
		ShadowToast.reset();
	}

	/** A finger drags the view's content down by 400 px and lets go. */
	public static void pull(View view) {
		// All events share the current uptime as their down time, and their event times step 100
		// ms apart.
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
		// After the down at y = 10, the moves go to y = 100, 200, 300 and 400, so the drag covers
		// 390 px before the up at 400.
		for (int y = 100; y <= 400; y += 100) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 400, 0));
	}

	/** Draws a pattern through the given cells (0..8, row by row) on the screen's pattern lock. */
	public static void draw(Activity activity, int... cells) {
		View lock = activity.findViewById(R.id.img_lock);
		for (int i = 0; i < cells.length; i++) {
			ImageLockCell cell = cell(activity, cells[i]);
			// The first cell gets ACTION_DOWN and the rest ACTION_MOVE, at each cell's screen
			// coordinates; for example, draw(a, 0, 1, 2, 4) presses on cell 0 and moves over 1, 2
			// and 4.
			touch(lock, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, cell.getScreenX(), cell.getScreenY());
		}
		// The up that ends the pattern is sent at (0, 0).
		touch(lock, MotionEvent.ACTION_UP, 0, 0);
		idleFor(100);
	}

	/** The cell (0..8, row by row) of the screen's pattern lock. */
	public static ImageLockCell cell(Activity activity, int index) {
		try {
			// points is a private field of ImageLock read by reflection, so renaming that field
			// breaks this helper with an AssertionError.
			Field field = ImageLock.class.getDeclaredField("points");
			field.setAccessible(true);
			// The index goes straight into the array, so a value outside its bounds throws
			// ArrayIndexOutOfBoundsException.
			return ((ImageLockCell[]) field.get(activity.findViewById(R.id.img_lock)))[index];
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** One touch event at (x, y) on the view. */
	public static void touch(View view, int action, int x, int y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// The event is only needed during dispatch, so it goes back to MotionEvent's pool right
		// after.
		event.recycle();
	}

	/** Draws the activity's window into a PNG file. */
	public static void savePng(Activity activity, File file) throws IOException {
		View root = activity.getWindow().getDecorView();
		// Math.max keeps the bitmap at least 1 by 1, since createBitmap rejects a zero width or
		// height, which a view that was never measured has.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Creates the missing folders, such as target, before the stream opens the file.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The quality value is ignored for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
