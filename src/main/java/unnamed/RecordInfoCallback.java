/*
 * Sends a loaded trade record detail to the record info screen's handler as message what 0, where
 * RecordInfoHandler passes it to showTradeDetail.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.RecordInfoActivity;

public final class RecordInfoCallback extends TradeInfoPresenter {

    public RecordInfoCallback(RecordInfoActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public void onTradeInfoLoaded(TradeRecordDetail data) {
        activity.handler.obtainMessage(0, data).sendToTarget();
    }

    final RecordInfoActivity activity;
}
