/*
 * Keeps the pinned header in step with the adapter: both a data change and an invalidation make
 * the list rebuild its sections through refreshSections.
 */
package unnamed;

import android.database.DataSetObserver;

import com.zenvivik.ylb.widget.PinnedSectionListView;

public final class PinnedSectionObserver extends DataSetObserver {
    final PinnedSectionListView listView;

    public PinnedSectionObserver(PinnedSectionListView plv) {
        listView = plv;
    }

    @Override
    public final void onChanged() {
        listView.refreshSections();
    }

    @Override
    public final void onInvalidated() {
        listView.refreshSections();
    }
}
