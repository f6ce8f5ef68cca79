/*
 * Clears the layout's returning-to-start flag when the animation it listens to ends, undoing the
 * flag that SwipeRefreshShowRunnable sets before it animates.
 */
package unnamed;

import android.view.animation.Animation;

import com.zenvivik.ylb.widget.SwipeRefreshLayout;

public final class SwipeRefreshResetListener extends SwipeRefreshAnimationListener {
    final SwipeRefreshLayout layout;

    public SwipeRefreshResetListener(SwipeRefreshLayout swipeRefreshLayout) {
        super(swipeRefreshLayout);
        layout = swipeRefreshLayout;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        SwipeRefreshLayout.setReturningToStart(layout, false);
    }
}
