package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one row's views for AppRecommendAdapter. owner is fixed at construction.
 */
final class ViewHolder {

    final AppRecommendAdapter owner;

    View rowView;
    TextView titleView;
    TextView subtitleView;
    ImageView icon;
    View dividerView;
    View arrowView;

    ViewHolder(AppRecommendAdapter owner) {
        this.owner = owner;
    }
}
