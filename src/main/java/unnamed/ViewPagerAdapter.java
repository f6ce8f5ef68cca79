package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 普通的PagerAdapter
 */
public final class ViewPagerAdapter extends PagerAdapter {

	/**
	 * One page per view. The caller's list is kept as is, so changing it changes the pages.
	 */
	private List<View> views = null;

	private View currentView;

	public ViewPagerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public final void finishUpdate(ViewGroup container) {

	}

	public final void setPrimaryItem(ViewGroup container, int position, Object object) {
		// Holds the last page object passed to setPrimaryItem.
		currentView = (View) object;
	}

	public final int getCount() {
		return views.size();
	}

	/**
	 * Adds the view and returns that same view, so isViewFromObject(View, Object) matches pages by identity.
	 */
	public final Object instantiateItem(ViewGroup container, int position) {
		((ViewPager) container).addView(views.get(position));
		return views.get(position);
	}

	@Override
	public final void destroyItem(ViewGroup container, int position,
			Object object) {
		// The view to remove is looked up by position in the list, not taken from object.
		container.removeView(views.get(position));	
		}

	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
