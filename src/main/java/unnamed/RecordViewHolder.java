package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Holds one row's views. Every view field is null until assigned, and only the adapter is fixed at
 * construction.
 */
final class RecordViewHolder {
	TextView nameText;
	TextView codeText;
	TextView dateText;
	TextView amountText;
	TextView profitText;
	TextView statusText;
	TextView volumeText;
	View topDivider;
	final BalanceDetailAdapter adapter;
	View bottomDivider;
	TextView valueText;
	TextView navText;

	RecordViewHolder(BalanceDetailAdapter adapter) {
		this.adapter = adapter;
	}
}
