/*
 * Applies deposit-screen results keyed by message.what: 0 binds transfer data, 1 finishes after a
 * successful operation, 2 fills the open-time tip. Unknown codes, and a null payload for 0 or 2,
 * have no effect.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.DepositActivity;

/**
 * <p/>
 * Handler渲染信息
 */

public final class DepositHandler extends Handler {

    public DepositHandler(final DepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message message) {
        switch (message.what) {
            default:
                return;

            case 0:
                if (message.obj != null) {
                    DepositActivity.bindDepositInfo(activity, (TransferData) message.obj);
                    return;
                }
                break;

            // Code 1 needs no payload, so it runs without a null check.
            case 1:
                activity.showToast("操作成功");
                activity.sendBroadcast(new Intent("com.zenvivik.ylb.action.refresh"));
                // RESULT_OK lets the caller's onActivityResult see the deposit as done.
                // Broadcasting first lets listening screens refresh.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;

            case 2:
                if (message.obj != null) {
                    // Uses the conversion_time_tip format shared with the conversion screen, with
                    // the time string in its placeholder.
                    DepositActivity.getDateTipView(activity).setText(activity.getString(R.string.conversion_time_tip, (String) message.obj));
                    return;
                }
                break;
        }
    }

    final DepositActivity activity;
}
