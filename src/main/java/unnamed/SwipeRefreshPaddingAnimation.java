/*
 * Animates the target from the layout's anim start offset toward the header height plus top
 * padding, and passes moveTargetOffset the position relative to that goal. For example, with
 * header 100, padding 0 and start 40, the halfway frame computes 70 and passes -30, and the last
 * frame passes 0. If the start already equals the goal, each frame passes minus the top padding.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.zenvivik.ylb.widget.SwipeRefreshLayout;

public final class SwipeRefreshPaddingAnimation extends Animation {
    final SwipeRefreshLayout layout;

    public SwipeRefreshPaddingAnimation(SwipeRefreshLayout swipeRefreshLayout) {
        layout = swipeRefreshLayout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        int paddingTop = SwipeRefreshLayout.getHeaderHeight(layout);
        int targetPadding = SwipeRefreshLayout.getHeaderHeight(layout) + layout.getPaddingTop();
        int paddingAnim = SwipeRefreshLayout.getAnimStartOffset(layout)
                + (int) ((targetPadding - SwipeRefreshLayout.getAnimStartOffset(layout)) * interpolatedTime);
        if (SwipeRefreshLayout.getAnimStartOffset(layout) != targetPadding) {
            paddingTop = paddingAnim;
        }
        paddingTop -= targetPadding;
        SwipeRefreshLayout.moveTargetOffset(layout, paddingTop);
    }
}
