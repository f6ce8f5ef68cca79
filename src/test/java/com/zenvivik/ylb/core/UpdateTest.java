/*
 * Exercises the update flow that MainActivity starts by launching UpdateService: the offer dialog,
 * the ignore choice, a forced update and its download and install. check() stands in for each app
 * launch, and the backend's update record is edited between launches to change what is offered.
 * Dialogs are read through ShadowAlertDialog's latest dialog, so every helper compares against
 * whatever dialog was showing before.
 */
package com.zenvivik.ylb.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.activity.MainActivity;
import com.zenvivik.ylb.service.UpdateService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import stubs.Backend;
import stubs.State;

/** The update check that MainActivity starts, its dialogs, the download and the install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	@Test
	public void aNewerVersionIsOfferedUntilItIsIgnored() {
		AppDriver.freshProcess();
		// When the served version is not newer, no dialog ever appears, so check() returns null
		// after its two-second wait.
		assertNull("current: no dialog", check());
		Backend.state().update.version = "1.1.0";
		AlertDialog offer = check();
		assertEquals("发现新版本，是否更新？", shadowOf(offer).getTitle().toString());
		assertEquals(Backend.state().update.content, shadowOf(offer).getMessage().toString());
		// The negative button only defers, so the next launch offers the update again, this time
		// with a neutral button to ignore it.
		tap(offer, DialogInterface.BUTTON_NEGATIVE); // 以后再说
		offer = check();
		assertEquals("忽略此版本", offer.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		tap(offer, DialogInterface.BUTTON_NEUTRAL);
		// Once the version is ignored no new dialog appears, so check() returns the previous
		// latest dialog itself.
		assertSame("ignored", offer, check());
	}

	@Test
	public void aForcedUpdateDownloadsChecksAndInstallsThePackage() throws IOException {
		AppDriver.freshProcess();
		State.Update update = Backend.state().update;
		update.version = "1.1.0";
		// With a minimum version set as well, the offer becomes the forced dialog with its own
		// title.
		update.minVersion = "1.0.5";
		AlertDialog forced = check();
		assertEquals("发现新版本，需要更新后才能使用", shadowOf(forced).getTitle().toString());
		// The storage must be mounted and have enough free blocks registered before the download
		// is allowed to start.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Application app = RuntimeEnvironment.getApplication();
		ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100000, 100000, 100000);

		update.version = "1.2.0"; // released while the dialog was up: the download no longer matches
		tap(forced, DialogInterface.BUTTON_POSITIVE);
		// The wait skips the download's progress dialog and ends on the first dialog that has a
		// message.
		AlertDialog failed = AppDriver.waitFor("the failure", () -> messageOf(ShadowAlertDialog.getLatestAlertDialog()));
		assertEquals("下载失败，请稍后再试", shadowOf(failed).getMessage().toString());

		// A fresh launch now offers 1.2.0, so the package downloaded this time matches the record.
		forced = check(); // 1.2.0 now
		tap(forced, DialogInterface.BUTTON_POSITIVE);
		Intent install = AppDriver.waitFor("the install", () -> shadowOf(app).getNextStartedActivity());
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("content", install.getData().getScheme());
		// the address is the app's provider's, for the file it downloaded
		assertEquals("application/vnd.android.package-archive", app.getContentResolver().getType(install.getData()));
		// The file is looked up by the URI's last path segment in the app's external files
		// directory, and its MD5 is compared with that of the package the endpoint serves.
		File apk = new File(app.getExternalFilesDir(null), install.getData().getLastPathSegment());
		assertEquals(State.md5(stubsApk("1.2.0")), State.md5(Files.readAllBytes(apk.toPath())));
	}

	/** The launcher starts the check; runs it and returns the dialog that it shows, or null after a while. */
	private static AlertDialog check() {
		// Robolectric does not run started services by itself, so the intent MainActivity sent is
		// checked and the service is created and started by hand.
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent service = shadowOf(main).getNextStartedService();
		assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
		// The loop polls for up to two seconds, idling the main looper and sleeping so that
		// background work can post its dialog; an interrupt is re-flagged, not swallowed.
		long end = System.currentTimeMillis() + 2000;
		while (System.currentTimeMillis() < end && ShadowAlertDialog.getLatestAlertDialog() == before) {
			AppDriver.idleFor(50);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		// If no new dialog appeared this returns the old one, so null means no dialog has been
		// shown at all.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void tap(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		AppDriver.idleFor(100);
	}

	/**
	 * ProgressDialog is excluded because it is itself an AlertDialog with a message, and it would
	 * end the wait too early.
	 */
	private static AlertDialog messageOf(AlertDialog dialog) {
		return dialog != null && shadowOf(dialog).getMessage() != null
				&& !(dialog instanceof android.app.ProgressDialog) ? dialog : null;
	}

	/** The stand-in's package of a version, as its update endpoint serves it. */
	private static byte[] stubsApk(String version) throws IOException {
		// The package is read one byte at a time until read returns -1.
		try (InputStream in = new java.net.URL("http://update.example/apk?productname=ylb_" + version + ".apk").openStream()) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			for (int b; (b = in.read()) != -1; ) {
				bytes.write(b);
			}
			return bytes.toByteArray();
		}
	}
}
