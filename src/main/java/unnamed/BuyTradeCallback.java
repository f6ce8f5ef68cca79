/*
 * Forwards the buy-fee request's RateData to BuyActivity's handler as message code 3, which
 * BuyHandler turns into the fee display.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.BuyActivity;

/**
 * <p/>
 * 显示手续费
 */

public final class BuyTradeCallback extends BuyFeeRequest {

    public BuyTradeCallback(BuyActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        buyActivity = activity;
    }

    @Override
    public void onResult(final RateData rateData) {
        BuyActivity.getHandler(buyActivity).obtainMessage(3, rateData).sendToTarget();
    }

    final BuyActivity buyActivity;
}
