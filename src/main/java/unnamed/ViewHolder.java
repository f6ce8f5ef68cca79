package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one row's views for an AppRecommendAdapter: three dividers, two text views and an icon.
 */
final class ViewHolder {

    /**
     * The adapter that created this holder, fixed at construction.
     */
    final AppRecommendAdapter owner;

    View commonDivider;
    TextView titleView;
    TextView subtitleView;
    ImageView icon;
    View footerDivider;
    View headDivider;

    ViewHolder(AppRecommendAdapter owner) {
        this.owner = owner;
    }
}
