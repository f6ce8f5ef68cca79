/*
 * Holds a bank row's three text views, kept in the row's tag so BoundBankAdapter can reuse them.
 */
package unnamed;

import android.widget.TextView;

final class BoundBankViewHolder {
	TextView nameView;
	TextView priceView;
	TextView tipView;
	final BoundBankAdapter owner;

	BoundBankViewHolder(BoundBankAdapter boundBankAdapter) {
		this.owner = boundBankAdapter;
	}
}
