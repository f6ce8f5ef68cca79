/*
 * Steps the product tests share for driving screens under Robolectric: opening a started activity,
 * finding a carousel page, laying out a list to reach a row, waiting for a row count and tapping
 * with a cleared toast record. The class holds no state, and every wait goes through
 * AppDriver.waitFor.
 */
package com.zenvivik.ylb.products;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;

import org.robolectric.shadows.ShadowToast;

/** Steps the product tests share: the screens the app starts, pickers' results, the carousel's pages, rows. */
final class Flow {

	private Flow() {
	}

	/** Waits until the app starts an activity of the type and creates, starts and resumes it. */
	static <T extends Activity> T open(Class<T> type) {
		return AppDriver.launch(type, AppDriver.started(type));
	}

	/** The carousel page of the fund, once loaded (the pager is moved to it). */
	static View page(Activity home, String fundname) {
		ViewPager pager = (ViewPager) home.findViewById(R.id.myviewpager);
		return AppDriver.waitFor("carousel page " + fundname, () -> {
			// Before the adapter is set there are no pages, and null means this try found nothing.
			if (pager.getAdapter() == null) return null;
			for (int i = 0; i < pager.getAdapter().getCount(); i++) {
				// Jumping without smooth scroll and idling lets the pager build the views around
				// page i, whose fund_name is then compared. The pager stays on the page found.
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

	/** The row view at the position of a list (header views counted), as the list shows it. */
	static View row(ListView list, int position) {
		// A list has children only after a layout, and 480 by 4000 px leaves room for every row
		// the tests reach. Subtracting the first visible position turns a list position into a
		// child index.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static ListView list(Activity a, int id, int rows) {
		ListView list = (ListView) a.findViewById(id);
		// Counts data rows only, without headers and footers, and waits for an exact match, so a
		// list with more rows than expected keeps waiting too.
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
