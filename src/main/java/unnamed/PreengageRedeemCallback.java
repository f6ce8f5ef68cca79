/*
 * Presenter subclass that forwards loaded sell plan data as message 0 and saved liquidation
 * results as message 1 to the redeem activity's handler. Both are therefore processed on that
 * handler's thread, not inside this callback.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.PreengageRedeemActivity;

public final class PreengageRedeemCallback extends PreSellPlanPresenter {
    final PreengageRedeemActivity redeemActivity;

    public PreengageRedeemCallback(PreengageRedeemActivity redeemActivity, BaseActivity baseActivity) {
        super(baseActivity);
        this.redeemActivity = redeemActivity;
    }

    @Override
    public final void onPlanLoaded(SellData data) {
        PreengageRedeemActivity.getHandler(this.redeemActivity).obtainMessage(0, data).sendToTarget();
    }

    @Override
    public final void onPlanSaved(LiquidationData data) {
        PreengageRedeemActivity.getHandler(this.redeemActivity).obtainMessage(1, data).sendToTarget();
    }
}
