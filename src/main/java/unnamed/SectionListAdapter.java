/*
 * ListAdapter that can say which of its view types are section headers.
 */
package unnamed;

import android.widget.ListAdapter;

public interface SectionListAdapter extends ListAdapter {
    boolean isHeaderViewType(int viewType);
}
