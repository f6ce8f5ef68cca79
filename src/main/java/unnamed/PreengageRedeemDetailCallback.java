/*
 * Presale list presenter that posts loaded presale data as message 0 and a completed cancellation
 * as message 1 to the detail activity's handler. The handler then updates the screen from those
 * messages.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.PreengageRedeemDetailActivity;

public final class PreengageRedeemDetailCallback extends PreSellListPresenter {
    final PreengageRedeemDetailActivity detailActivity;

    public PreengageRedeemDetailCallback(PreengageRedeemDetailActivity detailActivity, BaseActivity baseActivity) {
        super(baseActivity);
        this.detailActivity = detailActivity;
    }

    @Override
    public final void onPreSellLoaded(PreSellData data) {
        PreengageRedeemDetailActivity.getHandler(this.detailActivity).obtainMessage(0, data).sendToTarget();
    }

    @Override
    public final void onCancelled() {
        PreengageRedeemDetailActivity.getHandler(this.detailActivity).obtainMessage(1).sendToTarget();
    }
}
