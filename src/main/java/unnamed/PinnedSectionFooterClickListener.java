/*
 * Handles a tap on the PinnedSectionListView footer by showing the list's loading view and hiding
 * the footer itself. The scroll listener makes both views visible when the end is reached, so
 * after this click only the loading view remains.
 */
package unnamed;

import android.view.View;

import com.zenvivik.ylb.widget.PinnedSectionListView;

public final class PinnedSectionFooterClickListener implements View.OnClickListener {
    final PinnedSectionListView listView;

    public PinnedSectionFooterClickListener(PinnedSectionListView plv) {
        listView = plv;
    }

    @Override
    public final void onClick(View v) {
        PinnedSectionListView.loadingView(listView).setVisibility(View.VISIBLE);
        PinnedSectionListView.footerView(listView).setVisibility(View.GONE);
        if (PinnedSectionListView.getLoadMoreListener(listView) != null) {
            PinnedSectionListView.getLoadMoreListener(listView);
        }
    }
}
