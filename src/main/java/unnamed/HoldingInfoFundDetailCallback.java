/*
 * Adapts FundDetailPresenter to HoldingInfoActivity. When a detail load succeeds, onDetailLoaded
 * posts the HoldingFundDetail to the activity's handler, so the screen is updated when that
 * handler processes the message.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.HoldingInfoActivity;

public final class HoldingInfoFundDetailCallback extends FundDetailPresenter {
    /**
     * This field hides the base presenter's field of the same name. FundDetailPresenterCallback
     * reads presenter.activity through the FundDetailPresenter type, so it reaches the base field,
     * not this one.
     */
    final HoldingInfoActivity activity;

    public HoldingInfoFundDetailCallback(HoldingInfoActivity holdingInfoActivity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = holdingInfoActivity;
    }

    @Override
    public void onDetailLoaded(HoldingFundDetail holdingFundDetail) {
        // Fund detail goes to the handler as message 1. The handler picks the binding by holding
        // type.
        HoldingInfoActivity.getHandler(this.activity).obtainMessage(1, holdingFundDetail).sendToTarget();
    }
}
