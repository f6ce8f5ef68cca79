/*
 * Posts the money holdings loaded by MoneyHomePresenter to the wealth-management handler as
 * message what 0, so PropertyLiCaiHandler shows them on its own thread.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.PropertyLiCaiActivity;

public final class PropertyLiCaiHoldingCallback extends MoneyHomePresenter {

    public PropertyLiCaiHoldingCallback(PropertyLiCaiActivity activity, BaseActivity baseactivity) {
        super(baseactivity);
        this.activity = activity;
    }

    @Override
    public void onHomeLoaded(MoneyData result) {
        PropertyLiCaiActivity.getHandler(activity).obtainMessage(0, result).sendToTarget();
    }

    private final PropertyLiCaiActivity activity;
}
