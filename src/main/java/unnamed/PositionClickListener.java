/*
 * Row click handler for the single-choice list. It marks the clicked position as selected, which
 * redraws the check icons, then reports that index through
 * YinglibaoSelectActivity.returnSelectedIndex.
 */
package unnamed;

import android.view.View;

import com.zenvivik.ylb.activity.YinglibaoSelectActivity;

final class PositionClickListener implements View.OnClickListener {
    final YinglibaoSelectAdapter adapter;
    private final int position;

    PositionClickListener(YinglibaoSelectAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public final void onClick(final View v) {
        adapter.setSelected(position);
        YinglibaoSelectActivity.returnSelectedIndex(adapter.activity, position);
    }
}
