/*
 * Routes messages to BalanceDetailActivity: a message with what 0 and a non-null obj is treated as
 * a List and passed to showBalanceList, and any other message is dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.BalanceDetailActivity;

import java.util.List;

public final class BalanceDetailHandler extends Handler {

    public BalanceDetailHandler(BalanceDetailActivity balanceDetailActivity) {
        super();
        activity = balanceDetailActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // A null obj is skipped, so showBalanceList is not called with null from here.
                if (message.obj != null)
                    BalanceDetailActivity.showBalanceList(activity, (List) message.obj);
                return;
            default:
                return;
        }
    }

    final BalanceDetailActivity activity;
}
