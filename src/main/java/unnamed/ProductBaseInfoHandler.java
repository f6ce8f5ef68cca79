/*
 * Binds fund base info to the product base info screen when message 0 arrives with a non-null
 * object. Any other message, or a null result, is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.ProductBaseInfoActivity;

public final class ProductBaseInfoHandler extends Handler {
    final ProductBaseInfoActivity activity;

    public ProductBaseInfoHandler(ProductBaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch(message.what) {
        case 0:
            if(message.obj != null) {
                ProductBaseInfoActivity.bindFundInfo(this.activity, (FundBaseInfo)message.obj);
            }
        default:
        }
    }
}
