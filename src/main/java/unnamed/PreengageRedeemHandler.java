/*
 * Applies presenter results on the redeem screen. Message 0 fills the fund info from non-null sell
 * data. Message 1 with a non-null liquidation result shows a "booking succeeded" toast, broadcasts
 * the refresh action and closes the screen. A null result on message 1 leaves the screen open and
 * shows nothing.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.PreengageRedeemActivity;

public final class PreengageRedeemHandler extends Handler {
    final PreengageRedeemActivity activity;

    public PreengageRedeemHandler(PreengageRedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch(message.what) {
        case 0:
            if(message.obj != null) {
                PreengageRedeemActivity.setFundInfo(this.activity, (SellData)message.obj);
            }
            break;
        case 1:
            if(message.obj != null) {
                this.activity.showToast("预约成功");
                this.activity.sendBroadcast(new Intent("com.zenvivik.ylb.action.refresh"));
                this.activity.finish();
            }
        default:
        }

    }
}
