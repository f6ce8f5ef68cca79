package unnamed;

import android.view.View;

/**
 * Behaves like DismissClickListener: any click closes the builder's dialog.
 */
final class ButtonDismissClickListener implements View.OnClickListener {
    final TradeDialogBuilder builder;

    ButtonDismissClickListener(TradeDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(View view) {
        builder.dialog.dismiss();
    }
}
