package unnamed;

import android.view.View;

/**
 * Any click closes the dialog held by the given TradeDialogBuilder.
 */
final class DismissClickListener implements View.OnClickListener {
    final TradeDialogBuilder dialog;

    DismissClickListener(TradeDialogBuilder tradedialogbuilder) {
        dialog = tradedialogbuilder;
    }

    @Override
    public final void onClick(View view) {
        dialog.dialog.dismiss();
    }
}
