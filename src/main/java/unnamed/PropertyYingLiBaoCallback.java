package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.PropertyYingLiBaoActivity;

public final class PropertyYingLiBaoCallback extends AccountIndexPresenter {

    public PropertyYingLiBaoCallback(PropertyYingLiBaoActivity activity, BaseActivity baseactivity) {
        super(baseactivity);
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(AccountSummary result) {
        // Posted as what 0. PropertyYingLiBaoHandler shows the data and then finishes the refresh.
        PropertyYingLiBaoActivity.getHandler(activity).obtainMessage(0, result).sendToTarget();
    }

    @Override
    public void hideLoading() {
        // This also finishes the refresh when loading ends, so finishRefreshing may run twice for one
        // load.
        PropertyYingLiBaoActivity.getRefreshLayout(activity).finishRefreshing();
    }

    private final PropertyYingLiBaoActivity activity;
}
