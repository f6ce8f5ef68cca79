/*
 * A click listener whose onClick does nothing. BaseFragment attaches it to the left title text.
 */
package unnamed;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    final BaseFragment fragment;

    EmptyClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
    }
}
