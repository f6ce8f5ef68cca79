/*
 * Calls the list's refreshSections when run, so the section rebuild can be posted to run later
 * instead of inline.
 */
package unnamed;

import com.zenvivik.ylb.widget.PinnedSectionListView;

public final class PinnedSectionRefreshRunnable implements Runnable {
    final PinnedSectionListView listView;

    public PinnedSectionRefreshRunnable(PinnedSectionListView plv) {
        listView = plv;
    }

    @Override
    public final void run() {
        listView.refreshSections();
    }
}
