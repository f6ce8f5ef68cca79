/*
 * Row click handler for the deposit list. It opens deposit through
 * YinglibaoSelectActivity.openDeposit with the code and name of the fund this row was bound to.
 */
package unnamed;

import android.view.View;

import com.zenvivik.ylb.activity.YinglibaoSelectActivity;

final class ItemClickListener implements View.OnClickListener {
    final YinglibaoSelectAdapter adapter;
    private final XjbFundInfo item;

    ItemClickListener(YinglibaoSelectAdapter adapter, XjbFundInfo info) {
        this.adapter = adapter;
        this.item = info;
    }

    @Override
    public final void onClick(final View v) {
        YinglibaoSelectActivity.openDeposit(adapter.activity, item.getFundcode(), item.getFundname());
    }
}
