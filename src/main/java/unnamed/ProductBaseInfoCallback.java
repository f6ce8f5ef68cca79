/*
 * Fund info request whose result is posted as message 0 to the base info activity's handler. The
 * handler binds the result to the views only when it is non-null.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.ProductBaseInfoActivity;

public final class ProductBaseInfoCallback extends FundInfoRequest {
    final ProductBaseInfoActivity baseInfoActivity;

    public ProductBaseInfoCallback(ProductBaseInfoActivity baseInfoActivity, BaseActivity baseActivity) {
        super(baseActivity);
        this.baseInfoActivity = baseInfoActivity;
    }

    @Override
    public final void onResult(FundBaseInfo detail) {
        this.baseInfoActivity.handler.obtainMessage(0, detail).sendToTarget();
    }
}
