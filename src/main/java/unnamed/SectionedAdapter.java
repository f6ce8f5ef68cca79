/*
 * Flattens a list of items into rows for a ListView, putting a header row before each item whose
 * section id differs from the previous item's. Subclasses supply the section ids and build the
 * item and header views, and getView passes each row's item index to the matching builder. Rows
 * are rebuilt on construction and on each notifyDataSetChanged, so changes to items show only
 * after that call.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionedAdapter<T> extends BaseAdapter implements SectionListAdapter {
    protected List<T> items;
    private List<SectionRow> rows;

    /**
     * Starts at -1, so the first item gets a header unless its section id is also -1.
     */
    private long lastSectionId = -1L;

    public SectionedAdapter(List<T> items) {
        this.items = items;
        if (items == null) {
            throw new IllegalArgumentException("null");
        }
        buildRows();
    }

    private void buildRows() {
        rows = new ArrayList<SectionRow>();
        lastSectionId = -1L;
        SectionRow tempSection;
        long sectionId;
        // For example, section ids 5, 5, 7 give the rows header 0, item 0, item 1, header 2, item
        // 2, a count of 5, while ids 5, 7, 5 give three headers.
        for (int i = 0; i < items.size(); i++) {
            sectionId = getSectionId(i);
            if (sectionId != lastSectionId) {
                // header row for a new section
                tempSection = new SectionRow();
                tempSection.type = 1;
                tempSection.position = i;
                rows.add(tempSection);

                lastSectionId = sectionId;
            }

            tempSection = new SectionRow();
            tempSection.type = 0;
            tempSection.position = i;
            rows.add(tempSection);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Rows are rebuilt before observers are told, so they read the new count.
        buildRows();
        super.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return rows.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return rows.get(position).type;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SectionRow sectionRow = (SectionRow) this.getItem(position);
        if (sectionRow.type == 0) {
            return getItemView(sectionRow.position, convertView);
        } else {
            return getHeaderView(sectionRow.position, convertView);
        }
    }

    @Override
    public final boolean isHeaderViewType(int viewType) {
        return viewType == 1;
    }

    protected abstract long getSectionId(int position);

    protected abstract View getItemView(int position, View convertView);

    protected abstract View getHeaderView(int position, View convertView);
}
