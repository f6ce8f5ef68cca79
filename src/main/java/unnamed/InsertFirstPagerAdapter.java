package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Adds each page view at index 0 of the pager.
 */
public final class InsertFirstPagerAdapter extends PagerAdapter {
	private List<View> views = null;

	/**
	 * The caller's list is kept as is.
	 */
	public InsertFirstPagerAdapter(List<View> views) {
		this.views = views;
	}

	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));		
		}

	/**
	 * Returns the added view itself, which isViewFromObject(View, Object) compares by identity.
	 */
	public final Object instantiateItem(View parent, int position) {
		((ViewPager) parent).addView(views.get(position),0);
		return views.get(position);
	}

	@Override
	public final int getCount() {
		// A null list counts as zero pages.
		return views != null ? views.size() : 0;
	}

	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}



}
