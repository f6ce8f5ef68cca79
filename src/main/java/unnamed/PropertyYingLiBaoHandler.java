/*
 * Shows the account summary posted by PropertyYingLiBaoCallback as message what 0 on the
 * balance-product screen.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.PropertyYingLiBaoActivity;

public final class PropertyYingLiBaoHandler extends Handler {

    public PropertyYingLiBaoHandler(PropertyYingLiBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case 0:
                if(message.obj != null) {
                    PropertyYingLiBaoActivity.showYingLiBaoInfo(
                            activity, (AccountSummary) message.obj);
                }

                // Refreshing is finished even when the summary is null, so pull-to-refresh does
                // not stay spinning on an empty result.
                PropertyYingLiBaoActivity.getRefreshLayout(activity).finishRefreshing();
                break;
        }
    }

    final PropertyYingLiBaoActivity activity;
}
