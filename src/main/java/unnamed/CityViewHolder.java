/*
 * Caches the name TextView of a city row and is stored in the row view's tag.
 */
package unnamed;

import android.widget.TextView;

final class CityViewHolder {
    final CityAdapter adapter;
    TextView nameView;

    CityViewHolder(CityAdapter adapter) {
        this.adapter = adapter;
    }
}
