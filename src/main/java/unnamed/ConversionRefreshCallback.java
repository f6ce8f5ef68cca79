/*
 * On a successful asset transfer, sends empty message 1 to ConversionActivity's handler. In
 * ConversionHandler that code broadcasts a refresh, shows a toast and finishes the screen.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.ConversionActivity;

/**
 * <p/>
 * 刷新状态
 */

public final class ConversionRefreshCallback extends AssetTransferPresenter {

    public ConversionRefreshCallback(ConversionActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        conversionActivity = activity;
    }

    @Override
    public void onTransferSuccess() {
        ConversionActivity.getHandler(conversionActivity).sendEmptyMessage(1);
    }

    final ConversionActivity conversionActivity;
}
