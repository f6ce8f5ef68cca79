/*
 * Switches the product list between huoqi and fixed-term funds. It clears the adapter, starts the
 * matching presenter's load and records productType so item clicks read the same list; the new
 * data arrives through dataHandler.
 */
package unnamed;

import android.widget.RadioGroup;

import com.zenvivik.ylb.R;

final class ProductRadioListener implements RadioGroup.OnCheckedChangeListener {

    final ProductFragment fragment;

    ProductRadioListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        fragment.productList.setAdapter(null);
        if (checkedId == R.id.product_radio_huoqi) {
            fragment.huoqiLoader.load();
            fragment.productType = 1;
        } else if (checkedId == R.id.product_radio_dingqi) {
            fragment.dingqiLoader.load();
            fragment.productType = 0;
        }
    }

}
