/*
 * Confirm listener that opens the deposit screen for the product shown. It passes the activity's
 * fund code and fund name as the fundcode and fundname extras.
 */
package unnamed;

import android.content.Intent;

import com.zenvivik.ylb.activity.DepositActivity;
import com.zenvivik.ylb.activity.ProductInfoActivity;

public final class ProductInfoBuyListener implements ConfirmListener {
    final ProductInfoActivity activity;

    public ProductInfoBuyListener(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        Intent intent = new Intent(this.activity, DepositActivity.class);
        intent.putExtra("fundcode", ProductInfoActivity.getFundCode(this.activity));
        intent.putExtra("fundname", ProductInfoActivity.getFundName(this.activity));
        this.activity.startActivity(intent);
    }
}
