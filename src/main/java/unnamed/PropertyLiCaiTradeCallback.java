/*
 * Posts the fund list loaded by FundHomePresenter to the wealth-management handler as message what
 * 1, which PropertyLiCaiHandler passes to showFundInfo when not null.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.PropertyLiCaiActivity;

public final class PropertyLiCaiTradeCallback extends FundHomePresenter {

    public PropertyLiCaiTradeCallback(PropertyLiCaiActivity activity, BaseActivity baseactivity) {
        super(baseactivity);
        this.activity = activity;
    }

    @Override
    public void onHomeLoaded(FundListData result) {
        PropertyLiCaiActivity.getHandler(activity).obtainMessage(1, result)
                .sendToTarget();
    }

    private final PropertyLiCaiActivity activity;
}
