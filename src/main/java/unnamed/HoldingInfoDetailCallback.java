/*
 * Posts MaturityData loaded by MoneyDetailPresenter to the holding activity's handler as message
 * 0, where a non-null result is bound to the screen.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.HoldingInfoActivity;

public final class HoldingInfoDetailCallback extends MoneyDetailPresenter {
    final HoldingInfoActivity activity;

    public HoldingInfoDetailCallback(HoldingInfoActivity holdingInfoActivity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = holdingInfoActivity;
    }

    @Override
    public void onDetailLoaded(MaturityData maturityData) {
        HoldingInfoActivity.getHandler(this.activity).obtainMessage(0, maturityData).sendToTarget();
    }
}
