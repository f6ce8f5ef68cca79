package unnamed;

import android.view.View;

/**
 * Behaves like DismissClickListener: any click closes the builder's dialog.
 */
final class SecondDismissClickListener implements View.OnClickListener {
    final TradeDialogBuilder dialog;

    SecondDismissClickListener(TradeDialogBuilder tradedialogbuilder) {
        dialog = tradedialogbuilder;
    }

    @Override
    public final void onClick(View view) {
        dialog.dialog.dismiss();
    }
}
