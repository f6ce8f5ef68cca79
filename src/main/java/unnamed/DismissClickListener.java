/*
 * Click listener that dismisses the dialog held by the given TradeDialogBuilder each time the view
 * it is set on is clicked.
 */
package unnamed;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final TradeDialogBuilder builder;

    DismissClickListener(TradeDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(View view) {
        builder.dialog.dismiss();
    }
}
