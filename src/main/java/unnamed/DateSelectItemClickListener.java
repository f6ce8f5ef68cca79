/*
 * Row click listener that tells DateSelectActivity to finish with the tapped position. It reaches
 * the activity through the adapter that created it.
 */
package unnamed;

import android.view.View;

import com.zenvivik.ylb.activity.DateSelectActivity;

/**
 * <p/>
 * 点击选取日期
 */
@SuppressWarnings("all")
final class DateSelectItemClickListener implements View.OnClickListener {

    DateSelectItemClickListener(DateSelectAdapter dateSelectAdapter, int position) {
        adapter = dateSelectAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        DateSelectActivity.finishWithSelection(adapter.activity, position);
    }

    final DateSelectAdapter adapter;
    private final int position;
}
