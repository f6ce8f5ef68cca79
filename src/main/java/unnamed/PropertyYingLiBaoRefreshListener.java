/*
 * Starts a fresh load of the balance-product screen's data when the user pulls to refresh, passing
 * false as the reload flag.
 */
package unnamed;

import com.zenvivik.ylb.activity.PropertyYingLiBaoActivity;

public final class PropertyYingLiBaoRefreshListener implements OnRefreshListener {

    public PropertyYingLiBaoRefreshListener(PropertyYingLiBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        PropertyYingLiBaoActivity.reloadData(activity, false);
    }

    final PropertyYingLiBaoActivity activity;
}
