/*
 * Forwards a transfer-time result from TransferTimeRequest to the deposit activity's handler as
 * message 2 carrying the time string. The activity then processes it on the handler's thread
 * rather than inside this callback.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.DepositActivity;

public final class DepositMessageCallback extends TransferTimeRequest {
    final DepositActivity activity;

    public DepositMessageCallback(DepositActivity depositActivity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = depositActivity;
    }

    @Override
    public void onResult(String transferTime) {
        DepositActivity.getHandler(this.activity).obtainMessage(2, transferTime).sendToTarget();
    }
}
