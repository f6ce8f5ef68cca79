/*
 * Caches the row views for every select layout. Each layout fills only its own subset, so fields
 * the current type does not use stay null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class YinglibaoViewHolder {
    final YinglibaoSelectAdapter adapter;
    TextView nameView;
    TextView codeView;
    TextView day7RateView;
    TextView rateView;
    TextView minBuyView;
    TextView balanceView;
    ImageView checkIcon;
    View contentView;

    YinglibaoViewHolder(YinglibaoSelectAdapter adapter) {
        this.adapter = adapter;
    }
}
