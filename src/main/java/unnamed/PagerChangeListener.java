/*
 * Declares no members of its own; implementers supply the ViewPager.OnPageChangeListener
 * callbacks.
 */
package unnamed;

import android.support.v4.view.ViewPager;

public interface PagerChangeListener extends ViewPager.OnPageChangeListener {

}
