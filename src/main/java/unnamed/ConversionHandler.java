/*
 * Applies conversion-screen results keyed by msg.what: 0 binds the fund list, 1 finishes after a
 * successful transfer, 2 fills the open-time tip. ConversionListCallback,
 * ConversionRefreshCallback and ConversionTimeCallback post these codes.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.ConversionActivity;

import java.util.List;

/**
 * <p/>
 * 消息处理类
 */

public final class ConversionHandler extends Handler {

    public ConversionHandler(ConversionActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("all")
    public void handleMessage(Message msg) {

        switch (msg.what) {
            default:
                break;

            case 0:
                if (msg.obj != null) {
                    ConversionActivity.bindFunds(activity, (List) msg.obj);
                    return;
                }

                break;
            case 1:
                // Code 1 carries no payload, so unlike 0 and 2 it runs without a null check. It
                // sends the refresh broadcast, shows the toast, then finishes.
                activity.sendBroadcast(new Intent("com.zenvivik.ylb.action.refresh"));
                activity.showToast("操作成功");
                activity.finish();
                break;
            case 2:
                if (msg.obj != null) {
                    // The time string fills the placeholder in the conversion_time_tip resource.
                    ConversionActivity.getDateTipView(activity).setText(activity.getString(R.string.conversion_time_tip, (String) msg.obj));
                    return;
                }
                break;
        }
    }

    final ConversionActivity activity;
}
