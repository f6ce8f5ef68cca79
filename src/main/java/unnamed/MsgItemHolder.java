/*
 * View holder for a message row, kept in the row's tag so recycled rows skip findViewById.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

final class MsgItemHolder {

    TextView dayView;
    TextView weekView;
    LinearLayout contentLayout;
    TextView contentView;
    final MsgListAdapter adapter;

    MsgItemHolder(MsgListAdapter adapter) {
        this.adapter = adapter;
    }

}
