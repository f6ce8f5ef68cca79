/*
 * Passes a recharge result from RechargeRequest to the deposit activity's handler as message 0
 * with the TransferData as obj, to be handled on the handler's thread.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.DepositActivity;

public final class DepositResultCallback extends RechargeRequest {
    final DepositActivity activity;

    public DepositResultCallback(DepositActivity depositActivity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = depositActivity;
    }

    @Override
    public void onResult(TransferData transferData) {
        DepositActivity.getHandler(this.activity).obtainMessage(0, transferData).sendToTarget();
    }
}
