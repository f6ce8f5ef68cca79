/*
 * Switches the home screen between its recommend and more panels and loads data on demand. The
 * recommend pager reloads only when it is empty. The first visit to the more panel creates both
 * list loaders and starts the huoqi load.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.zenvivik.ylb.R;

final class HomeRadioListener implements RadioGroup.OnCheckedChangeListener {

    final ProductFragment fragment;

    HomeRadioListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.home_radio_recommend) {
            fragment.homeMoreLayout.setVisibility(View.GONE);
            fragment.homeRecommendLayout.setVisibility(View.VISIBLE);
            // An empty ViewPager means no recommend result has been applied yet, so the load is
            // retried; otherwise the existing pages stay.
            if (fragment.viewPager.getChildCount() == 0) {
                fragment.loadRecommend();
            }
        } else if (checkedId == R.id.home_radio_more) {
            fragment.homeMoreLayout.setVisibility(View.VISIBLE);
            fragment.homeRecommendLayout.setVisibility(View.GONE);
            // loaded makes this setup run once; later visits only toggle visibility and keep
            // whichever list is showing.
            if (!fragment.loaded) {
                fragment.productType = 1;
                fragment.loaded = true;
                if (fragment.dingqiLoader == null) {
                    fragment.dingqiLoader = new DingqiLoaderCallback(fragment, fragment);
                } 
                if (fragment.huoqiLoader == null) {
                    fragment.huoqiLoader = new HuoqiLoaderCallback(fragment, fragment);
                }

                // dataReady is set by the handler once a huoqi result arrives. When it is set, the
                // cached list is resent instead of fetched again.
                if (fragment.dataReady) {
                    if (fragment.productType == 0) {
                        fragment.dataHandler.obtainMessage(0, fragment.dingqiLoader.moneyList).sendToTarget();
                    } else if (fragment.productType == 1) {
                        fragment.dataHandler.obtainMessage(1, fragment.huoqiLoader.fundList).sendToTarget();
                    }
                } else {
                    // Load huoqi data
                    fragment.huoqiLoader.load();
                }
            }
        }
    }

}
