/*
 * Applies buy-screen results on the handler's thread, keyed by message.what. Code 0 shows fund pay
 * info, 1 shows money pay info, 2 finishes after a purchase and 3 shows fee info. Codes 0–2 come
 * from BuyDepositCallback and code 3 from BuyTradeCallback.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.BuyActivity;

/**
 * <p/>
 * 消息处理
 */

public final class BuyHandler extends Handler {

    public BuyHandler(final BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message message) {
        switch (message.what) {
            default:
                return;

            // In every case a null obj skips the cast and ends at break with no effect.
            case 0:
                if (message.obj != null) {
                    BuyActivity.showFundPayInfo(activity, (BuyData) message.obj);
                    return;
                }
                break;

            case 1:
                if (message.obj != null) {
                    BuyActivity.showMoneyPayInfo(activity, (MoneyBuyData) message.obj);
                    return;
                }
                break;

            // Code 2 needs only a non-null payload, and its content is not read. It shows the
            // success toast, sends the refresh broadcast, then finishes.
            case 2:
                if (message.obj != null) {
                    activity.showToast("购买成功");
                    BuyActivity.sendRefreshBroadcast(activity);
                    activity.finish();
                    return;
                }
                break;

            case 3:
                if (message.obj != null) {
                    BuyActivity.showFeeInfo(activity, (RateData) message.obj);
                    return;
                }
                break;
        }
    }

    private final BuyActivity activity;
}
