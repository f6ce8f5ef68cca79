/*
 * Handles scroll events for a PinnedSectionListView, forwarding each one first to the list's own
 * scrollListener when one is set. It then does two jobs. When scrolling stops at the end of the
 * list, it reveals the footer and the loading view. On each scroll, it decides whether to hide the
 * pinned header or update it for the current section.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.zenvivik.ylb.widget.PinnedSectionListView;

public final class PinnedSectionScrollListener implements AbsListView.OnScrollListener {
    final PinnedSectionListView listView;

    public PinnedSectionScrollListener(PinnedSectionListView plv) {
        listView = plv;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (listView.scrollListener != null)
            listView.scrollListener.onScrollStateChanged(view, scrollState);

        // Fires only when scrolling has stopped with the last row on screen, for example 20 rows
        // with last visible position 19, and only while the list reports more to load.
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
                && PinnedSectionListView.hasLoadMore(listView)) {
            PinnedSectionListView.footerView(listView).setVisibility(View.VISIBLE);
            PinnedSectionListView.loadingView(listView).setVisibility(View.VISIBLE);
            if (PinnedSectionListView.getLoadMoreListener(listView) != null) {
                PinnedSectionListView.getLoadMoreListener(listView);
            }
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (listView.scrollListener != null) {
            listView.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        ListAdapter adapter = listView.getAdapter();
        // With no visible items there is no child 0 to measure below.
        if (adapter == null || visibleItemCount == 0) { // nothing to do
            return;
        }

        final boolean isFirstVisibleItemSection = PinnedSectionListView.isPinnedViewType(adapter, adapter.getItemViewType(firstVisibleItem));

        if (isFirstVisibleItemSection) {
            View sectionView = listView.getChildAt(0);
            // The section row sits flush with the top padding, so a pinned copy would only cover
            // it.
            if (sectionView.getTop() == listView.getPaddingTop()) {
                listView.hideHeader(); // section header is fully visible
            } else {
                listView.updateHeader(firstVisibleItem, firstVisibleItem, visibleItemCount);
            }
        } else {
            // A result of -1 or less means no header applies to this row, so the pinned header is
            // hidden.
            int sectionPosition = listView.getSectionPosition(firstVisibleItem);
            if (sectionPosition > -1) {
                listView.updateHeader(sectionPosition, firstVisibleItem, visibleItemCount);
            } else {
                listView.hideHeader();
            }
        }
    }
}
