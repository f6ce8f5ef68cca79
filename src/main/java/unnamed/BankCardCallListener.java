/*
 * Opens the call dialog in the adapter's activity for the card's getCustel() value when the row's
 * tip view is tapped; each bound card gets its own listener.
 */
package unnamed;

import android.view.View;

final class BankCardCallListener implements View.OnClickListener {
    final BankCardListAdapter adapter;
    private final BankCard card;

    BankCardCallListener(BankCardListAdapter adapter, BankCard card) {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        DisplayUtils.showCallDialog(adapter.activity, card.getCustel());
    }
}
