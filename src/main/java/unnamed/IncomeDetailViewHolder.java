/*
 * Caches an income row's date and amount text views, so the adapter finds them only once per
 * inflated row.
 */
package unnamed;

import android.widget.TextView;

final class IncomeDetailViewHolder
{
	final IncomeDetailAdapter adapter;

	TextView dateText;
	TextView contentText;

	IncomeDetailViewHolder(IncomeDetailAdapter adapter) {
		this.adapter = adapter;
	}
}
