/*
 * Runnable that requests the buy fee for whatever input was last stored as the activity's pending
 * data. BuyTextWatcher posts it with a delay.
 */
package unnamed;

import com.zenvivik.ylb.activity.BuyActivity;

/**
 * <p/>
 * 刷新信息
 */

public final class BuyRefreshTask implements Runnable {

    public BuyRefreshTask(final BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BuyActivity.requestBuyFee(activity, BuyActivity.getPendingData(activity));
    }

    private final BuyActivity activity;
}
