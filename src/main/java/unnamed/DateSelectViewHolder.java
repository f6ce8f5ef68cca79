/*
 * Caches a date row's text, icon and clickable container, so DateSelectAdapter finds them only
 * when the row is inflated.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * <p/>
 * Holder
 */
@SuppressWarnings("all")
final class DateSelectViewHolder {

    DateSelectViewHolder(DateSelectAdapter dateSelectAdapter) {
        adapter = dateSelectAdapter;
    }

    final DateSelectAdapter adapter;
    ImageView icon;
    View item;
    TextView text;
}
