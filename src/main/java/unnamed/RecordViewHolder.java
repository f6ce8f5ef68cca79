/*
 * Holds TextView and View references together with a final BalanceDetailAdapter. The constructor
 * sets only adapter, and each view field stays null until code in the package assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

final class RecordViewHolder {
	TextView nameText;
	TextView codeText;
	TextView buyText;
	TextView sellText;
	TextView profitRateText;
	TextView incomeText;
	TextView marketValueText;
	View topLayout;
	final BalanceDetailAdapter adapter;
	View centerLayout;
	TextView assetText;
	TextView day7ProfitRateText;

	RecordViewHolder(BalanceDetailAdapter adapter) {
		this.adapter = adapter;
	}
}
