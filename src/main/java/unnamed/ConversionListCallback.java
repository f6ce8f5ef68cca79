/*
 * Stores the loaded fund list in shared app state and posts the same list to ConversionActivity's
 * handler as message 0 for binding.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.ConversionActivity;

import java.util.List;

/**
 * <p/>
 * 显示基金列表
 */

public final class ConversionListCallback extends XjbFundInfoPresenter {

    public ConversionListCallback(final ConversionActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        conversionActivity = activity;
    }

    @Override
    public void onFundsLoaded(final List<XjbFundInfo> xjbFundInfoList) {
        // Storing first puts the list in app state before the screen binds it.
        conversionActivity.app.setFundList(xjbFundInfoList);
        ConversionActivity.getHandler(conversionActivity).obtainMessage(0, xjbFundInfoList).sendToTarget();
    }

    final ConversionActivity conversionActivity;
}
