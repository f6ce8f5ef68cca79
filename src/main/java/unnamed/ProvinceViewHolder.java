/*
 * Caches the name view and the two tip views of a province row and is stored as the row's tag.
 */
package unnamed;

import android.widget.TextView;

final class ProvinceViewHolder {
    final ProvinceAdapter adapter;
    TextView nameView;

    TextView tipView;

    TextView tipSecondView;

    ProvinceViewHolder(ProvinceAdapter adapter) {
        this.adapter = adapter;
    }
}
