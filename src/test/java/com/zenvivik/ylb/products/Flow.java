package com.zenvivik.ylb.products;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.LoginActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Steps the product tests share: the screens the app starts, pickers' results, the carousel's pages, rows. */
final class Flow {

	private Flow() {
	}

	/** Waits until the app starts an activity of the type (skipping the others it started) and returns its intent. */
	static Intent started(Class<? extends Activity> type) {
		return AppDriver.waitFor(type.getSimpleName() + " started", () -> {
			Intent i;
			while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
				if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
			return null;
		});
	}

	/** Waits until the app starts an activity of the type and creates, starts and resumes it. */
	static <T extends Activity> T open(Class<T> type) {
		return AppDriver.launch(type, started(type));
	}

	/** Hands the result the picker set to the caller, under the intent that started the picker. */
	static void giveBack(Activity caller, Intent started, Activity picker) {
		shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		AppDriver.idleFor(10);
	}

	/** The carousel page of the fund, once loaded (the pager is moved to it). */
	static View page(Activity home, String fundname) {
		ViewPager pager = (ViewPager) home.findViewById(R.id.myviewpager);
		return AppDriver.waitFor("carousel page " + fundname, () -> {
			if (pager.getAdapter() == null) return null;
			for (int i = 0; i < pager.getAdapter().getCount(); i++) {
				pager.setCurrentItem(i, false);
				AppDriver.idleFor(10);
				for (int c = 0; c < pager.getChildCount(); c++) {
					View child = pager.getChildAt(c);
					if (fundname.equals(((TextView) child.findViewById(R.id.fund_name)).getText().toString())) return child;
				}
			}
			return null;
		});
	}

	/** Logs in from the product tab: the carousel's button opens the login screen. */
	static Activity loggedInHome(String name, String password) {
		Activity home = AppDriver.home();
		page(home, "盈利宝货币A").findViewById(R.id.tv_home_buy).performClick();
		AppDriver.logIn(open(LoginActivity.class), name, password);
		return home;
	}

	/** The row view at the position of a list (header views counted), as the list shows it. */
	static View row(ListView list, int position) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static ListView list(Activity a, int id, int rows) {
		ListView list = (ListView) a.findViewById(id);
		AppDriver.waitFor(rows + " rows", () -> list.getAdapter() != null
				&& list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == rows);
		return list;
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** Taps the view after forgetting earlier toasts, so that waitToast sees the tap's own. */
	static void submit(Activity a, int id) {
		ShadowToast.reset();
		a.findViewById(id).performClick();
	}
}
