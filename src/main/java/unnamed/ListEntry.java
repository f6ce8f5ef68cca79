/*
 * Holds one list row's item id, view type and view together.
 */
package unnamed;

import android.view.View;

public final class ListEntry {
    public long itemId;
    public int viewType;
    public View view;
}
