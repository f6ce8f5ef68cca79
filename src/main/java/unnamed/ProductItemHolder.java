/*
 * Caches the four TextViews of a product row in the row's tag so ProductListAdapter reuses them on
 * recycling.
 */
package unnamed;

import android.widget.TextView;

final class ProductItemHolder {

    TextView nameView;
    TextView typeView;
    TextView numsView;
    TextView rateView;
    final ProductListAdapter adapter;

    ProductItemHolder(ProductListAdapter adapter) {
        this.adapter = adapter;
    }

}
