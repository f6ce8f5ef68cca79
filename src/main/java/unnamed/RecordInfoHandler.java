package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.RecordInfoActivity;

/**
 * what 0 carries a TradeRecordDetail for the detail view. what 1 carries a Bitmap, and arg1 is passed
 * on to setItemIcon along with it.
 */
public final class RecordInfoHandler extends Handler {

    public RecordInfoHandler(RecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case 0:
                if (message.obj != null) {
                    RecordInfoActivity.showTradeDetail(activity, (TradeRecordDetail) message.obj);
                }
                break;
            case 1:
                // A null bitmap is skipped, so no icon is set for that message.
                if (message.obj != null) {
                    RecordInfoActivity.setItemIcon(activity, (Bitmap) message.obj,
                            message.arg1);
                }
                break;
        }
    }

    final RecordInfoActivity activity;
}
