/*
 * Moves the recommend ViewPager to the page index carried in msg.what. This lets the auto-scroll
 * thread change pages through this handler's looper instead of touching views itself.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class PageSwitchHandler extends Handler {

    final ProductFragment fragment;

    PageSwitchHandler(ProductFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        fragment.viewPager.setCurrentItem(msg.what);
        super.handleMessage(msg);
    }

}
