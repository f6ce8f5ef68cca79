/*
 * Applies presenter results on this handler's thread, keyed by msg.what. Codes 0 and 1 install a
 * ProductListAdapter over the list in msg.obj, and code 1 also marks the data ready. Code 3 builds
 * the recommend carousel from a FundProduct list: fund cards, the pager adapter, one indicator dot
 * per fund and the page listener. It also starts the auto-scroll thread, at most once per
 * fragment.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvivik.ylb.R;

import java.util.ArrayList;
import java.util.List;

final class ProductFragmentHandler extends Handler {

    final ProductFragment fragment;

    ProductFragmentHandler(ProductFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // A null list leaves the current adapter in place.
                if (msg.obj != null) {
                    // Setup listview adapter
                    fragment.productList.setAdapter(new ProductListAdapter(fragment, fragment.getActivity(), (List<MoneyFundItem>) msg.obj));
                }
                break;
            case 1:
                if (msg.obj != null) {
                    // Setup listview adapter
                    fragment.productList.setAdapter(new ProductListAdapter(fragment, fragment.getActivity(), (List<MoneyFundItem>) msg.obj));
                }
                // Set even when msg.obj is null, so HomeRadioListener will then resend the cached
                // list instead of loading again.
                fragment.dataReady = true; // 数据就绪
                break;

            case 3:
                // 推荐基金界面在拿到数据后处理
                List<FundProduct> funds = (List<FundProduct>) msg.obj;
                // fundViews is replaced before addFundViews appends to it, so the pages hold only
                // this result's cards.
                fragment.fundViews = new ArrayList<View>();
                fragment.addFundViews(funds);
                fragment.getActivity();
                ViewPagerAdapter adapter = new ViewPagerAdapter(fragment.fundViews);
                fragment.viewPager.setAdapter(adapter);
                // 轮播
                // Create dots
                ViewGroup.LayoutParams params = null;
                LinearLayout.LayoutParams lParams = null;
                // The dot count equals the fund count, which is also the page count and the bound
                // on currentPage in the scroll loop. For example, 4 funds give dots 0-3 with the
                // first one red.
                int count = funds.size();
                fragment.dots = new ImageView[count];
                for (int i = 0; i < count; i++) {
                    // 创建滚动点
                    fragment.dotView = new ImageView(fragment.activity);
                    // Sizes are raw pixels: 15x15 dots with 5 px margins on every side, and the
                    // LinearLayout params set below replace these.
                    params = new ViewGroup.LayoutParams(15, 15);
                    fragment.dotView.setLayoutParams(params);
                    fragment.dots[i] = fragment.dotView;
                    if (i == 0) {
                        // 红点
                        fragment.dots[i].setBackgroundResource(R.drawable.yuan_red);
                    } else {
                        // 灰点
                        fragment.dots[i].setBackgroundResource(R.drawable.yuan_gray);
                    }
                    lParams = new LinearLayout.LayoutParams(15, 15);
                    lParams.setMargins(5, 5, 5, 5);
                    fragment.dots[i].setLayoutParams(lParams);
                    fragment.dotsContainer.addView(fragment.dots[i]);
                }
                PageChangeListener pageListener = new PageChangeListener(fragment);
                fragment.viewPager.setOnPageChangeListener(pageListener);
                // 自动切换线程
                AutoScrollRunnable autoRun = new AutoScrollRunnable(this);
                // One thread per fragment, started with the first recommend result; it loops until
                // the fragment's onDestroy interrupts it.
                if (fragment.autoScroll == null) {
                    fragment.autoScroll = new Thread(autoRun);
                    fragment.autoScroll.start();
                }
                fragment.viewPager.setAdapter(adapter);
                break;
            default:
                break;
        }
    }

}
