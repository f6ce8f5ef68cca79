package unnamed;

import android.view.animation.Animation;

import com.zenvivik.ylb.activity.ConversionActivity;

/**
 * <p/>
 * 基金互换动画: when the fade-out half ends, shows the swapped from/to funds.
 */

public final class ConversionAnimationListener implements Animation.AnimationListener {

    public ConversionAnimationListener(final ConversionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ConversionActivity.showFunds(activity);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    private final ConversionActivity activity;
}
