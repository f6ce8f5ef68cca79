/*
 * Posts the transfer open-time string to ConversionActivity's handler as message 2.
 * ConversionHandler formats it into the date tip and ignores a null value.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.ConversionActivity;

/**
 * <p/>
 * 显示开放时间
 */

public final class ConversionTimeCallback extends TransferTimeRequest {

    public ConversionTimeCallback(ConversionActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        conversionActivity = activity;
    }

    @Override
    public void onResult(final String transferTime) {
        ConversionActivity.getHandler(conversionActivity).obtainMessage(2, transferTime).sendToTarget();
    }

    final ConversionActivity conversionActivity;
}
