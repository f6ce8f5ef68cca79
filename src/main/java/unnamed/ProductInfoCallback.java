/*
 * Fund detail request whose money fund detail result is posted as message 0 to the product info
 * activity's handler, which displays it.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.ProductInfoActivity;

public final class ProductInfoCallback extends FundDetailRequest {
    final ProductInfoActivity productActivity;

    public ProductInfoCallback(ProductInfoActivity productActivity, BaseActivity baseActivity) {
        super(baseActivity);
        this.productActivity = productActivity;
    }

    @Override
    public final void onResult(MoneyFundDetail detail) {
        this.productActivity.handler.obtainMessage(0, detail).sendToTarget();
    }
}
