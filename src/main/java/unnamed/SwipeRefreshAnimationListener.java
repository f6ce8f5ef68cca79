/*
 * Every callback is empty, and the constructor does not keep its SwipeRefreshLayout argument, so a
 * subclass that needs the layout must store its own reference.
 */
package unnamed;

import android.view.animation.Animation;

import com.zenvivik.ylb.widget.SwipeRefreshLayout;

/**
 * Empty AnimationListener base for SwipeRefreshLayout's animation listeners: subclasses override
 * only the callbacks they need.
 */
public class SwipeRefreshAnimationListener implements Animation.AnimationListener {

    public SwipeRefreshAnimationListener(SwipeRefreshLayout swipeRefreshLayout) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
