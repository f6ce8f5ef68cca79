/*
 * Animates the target from the anim start offset toward the original top offset, then passes
 * moveTargetOffset that value less the original offset and the header height. For example, with
 * start 100, original 0 and header 50, the halfway frame computes 50 and passes 0, and the last
 * frame passes -50. When the start equals the original offset, every frame passes minus both.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.zenvivik.ylb.widget.SwipeRefreshLayout;

public final class SwipeRefreshStartAnimation extends Animation {
    final SwipeRefreshLayout layout;

    public SwipeRefreshStartAnimation(SwipeRefreshLayout swipeRefreshLayout) {
        layout = swipeRefreshLayout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        int paddingTop = SwipeRefreshLayout.getAnimStartOffset(layout)
                + (int) ((SwipeRefreshLayout.getOriginalOffsetTop(layout)
                - SwipeRefreshLayout.getAnimStartOffset(layout)) * interpolatedTime);
        if (SwipeRefreshLayout.getAnimStartOffset(layout) == SwipeRefreshLayout.getOriginalOffsetTop(layout)) {
            paddingTop = 0;
        }
        int targetTop = paddingTop - SwipeRefreshLayout.getOriginalOffsetTop(layout) - SwipeRefreshLayout.getHeaderHeight(layout);
        SwipeRefreshLayout.moveTargetOffset(layout, targetTop);
    }
}
