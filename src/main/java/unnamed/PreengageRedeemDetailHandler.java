/*
 * Applies presenter results on the detail screen. Message 0 binds non-null presale data to the
 * views. Message 1 shows a "cancellation succeeded" toast, broadcasts the refresh action and
 * reloads this screen's data.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.PreengageRedeemDetailActivity;

public final class PreengageRedeemDetailHandler extends Handler {
    final PreengageRedeemDetailActivity activity;

    public PreengageRedeemDetailHandler(PreengageRedeemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch(message.what) {
        case 0:
            if(message.obj != null) {
                PreengageRedeemDetailActivity.bindFundDetail(this.activity, (PreSellData)message.obj);
            }
            break;
        case 1:
            this.activity.showToast("取消成功");
            this.activity.sendBroadcast(new Intent("com.zenvivik.ylb.action.refresh"));
            PreengageRedeemDetailActivity.reloadData(this.activity);
        // Case 1 falls into the empty default, which does nothing more.
        default:
        }

    }
}
