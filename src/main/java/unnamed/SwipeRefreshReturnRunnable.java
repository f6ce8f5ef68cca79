/*
 * Sends a SwipeRefreshLayout's indicator back to its start through the layout's static accessors.
 * The offset is read when run() executes, not when the runnable is built, so a delayed run
 * animates from wherever the indicator is at that moment.
 */
package unnamed;

import com.zenvivik.ylb.widget.SwipeRefreshLayout;

public final class SwipeRefreshReturnRunnable implements Runnable {
    final SwipeRefreshLayout layout;

    public SwipeRefreshReturnRunnable(SwipeRefreshLayout swipeRefreshLayout) {
        layout = swipeRefreshLayout;
    }

    @Override
    public final void run() {
        // The flag is set before the animation toward the start begins from the current offset
        // plus top padding.
        SwipeRefreshLayout.setReturningToStart(layout, true);
        SwipeRefreshLayout.animateToStart(layout, SwipeRefreshLayout.getCurrentTargetOffset(layout) + layout.getPaddingTop(),
                SwipeRefreshLayout.getRefreshAnimationListener(layout));
    }
}
