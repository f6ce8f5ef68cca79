/*
 * When a dividend-method change completes, posts message 2 to the holding activity's handler. The
 * handler then applies the new method and shows a success toast.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.HoldingInfoActivity;

public final class HoldingInfoCallback extends ChangeDividendRequest {
    final HoldingInfoActivity activity;

    public HoldingInfoCallback(HoldingInfoActivity holdingInfoActivity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = holdingInfoActivity;
    }

    @Override
    public void onChangeDividendDone() {
        HoldingInfoActivity.getHandler(this.activity).obtainMessage(2).sendToTarget();
    }
}
