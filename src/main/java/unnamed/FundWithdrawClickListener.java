/*
 * Captures one row's XjbFundInfo when it is built and, on click, passes the adapter's activity
 * with that fund's code and name to YinglibaoSelectActivity.openWithdraw.
 */
package unnamed;

import android.view.View;

import com.zenvivik.ylb.activity.YinglibaoSelectActivity;

/**
 * Opens the withdraw screen for the fund bound to this row, passing its code and name.
 */
final class FundWithdrawClickListener implements View.OnClickListener {
    final YinglibaoSelectAdapter adapter;
    /**
     * Fixed at construction, so a row shown for a different fund needs a new listener or it opens
     * the old fund.
     */
    private final XjbFundInfo item;

    FundWithdrawClickListener(YinglibaoSelectAdapter adapter, XjbFundInfo info) {
        this.adapter = adapter;
        this.item = info;
    }

    @Override
    public final void onClick(final View v) {
        YinglibaoSelectActivity.openWithdraw(adapter.activity, item.getFundcode(), item.getFundname());
    }
}
