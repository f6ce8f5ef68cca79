/*
 * Keeps the carousel indicator in step with the ViewPager. On each page selection it stores the
 * index in the shared currentPage, so auto-scroll continues from that page. It then paints that
 * dot red and every other dot gray.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.zenvivik.ylb.R;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

    final ProductFragment fragment;

    PageChangeListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        fragment.currentPage.getAndSet(position);
        for (int i = 0; i < fragment.dots.length; i++) {
            fragment.dots[position].setBackgroundResource(R.drawable.yuan_red);
            if (position != i) {
                fragment.dots[i].setBackgroundResource(R.drawable.yuan_gray);
            }
        }
    }

}
