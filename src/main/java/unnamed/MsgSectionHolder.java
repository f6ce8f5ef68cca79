/*
 * Caches a section header's date TextView in the header view's tag for reuse.
 */
package unnamed;

import android.widget.TextView;

final class MsgSectionHolder {

    TextView dateView;
    final MsgListAdapter adapter;

    MsgSectionHolder(MsgListAdapter adapter) {
        this.adapter = adapter;
    }

}
