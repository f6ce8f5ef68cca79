/*
 * Marks the layout as returning to start, then animates it to the top from its current target
 * offset plus top padding, with the layout's refresh animation listener attached.
 */
package unnamed;

import com.zenvivik.ylb.widget.SwipeRefreshLayout;

public final class SwipeRefreshShowRunnable implements Runnable {
    final SwipeRefreshLayout layout;

    public SwipeRefreshShowRunnable(SwipeRefreshLayout swipeRefreshLayout) {
        layout = swipeRefreshLayout;
    }

    @Override
    public final void run() {
        SwipeRefreshLayout.setReturningToStart(layout, true);
        SwipeRefreshLayout.animateToTop(layout, SwipeRefreshLayout.getCurrentTargetOffset(layout) + layout.getPaddingTop(),
                SwipeRefreshLayout.getRefreshAnimationListener(layout));
    }
}
