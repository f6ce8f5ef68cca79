/*
 * Shows the money fund detail on the product info screen when message 0 carries a non-null detail.
 * Other messages and null results are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.ProductInfoActivity;

public final class ProductInfoHandler extends Handler {
    final ProductInfoActivity activity;

    public ProductInfoHandler(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch(message.what) {
        case 0:
            if(message.obj != null) {
                ProductInfoActivity.showFundInfo(this.activity, (MoneyFundDetail)message.obj);
            }
        default:
        }
    }
}
