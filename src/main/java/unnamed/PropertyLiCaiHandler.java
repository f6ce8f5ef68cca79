/*
 * Brings loaded holdings to the wealth-management screen on the handler's looper thread: what 0
 * carries MoneyData from PropertyLiCaiHoldingCallback and what 1 carries FundListData from
 * PropertyLiCaiTradeCallback.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.PropertyLiCaiActivity;

public final class PropertyLiCaiHandler extends Handler {

    public PropertyLiCaiHandler(PropertyLiCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            default:
                break;
            case 0:
                // A null result is dropped and nothing is shown or cleared.
                if(message.obj != null) {
                    PropertyLiCaiActivity.showMoneyInfo(activity, (MoneyData)message.obj);
                }
                break;

            case 1:
                if(message.obj != null) {
                    PropertyLiCaiActivity.showFundInfo(activity, (FundListData)message.obj);
                }
                break;
        }
    }

    private final PropertyLiCaiActivity activity;
}
