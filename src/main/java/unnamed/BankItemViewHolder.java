/*
 * Caches the views of one bank-select row so BankSelectAdapter looks them up only once per
 * inflated row. It is stored as the row view's tag and read back when the row is recycled.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class BankItemViewHolder
{
	final BankSelectAdapter adapter;

	TextView nameView;

	TextView tipView;

	TextView limitView;

	TextView buyMsgView;

	ImageView arrowView;

	View topLayout;
	View centerLayout;

	LinearLayout needBankCardLayout;
	
	BankItemViewHolder(BankSelectAdapter adapter)
	{
		this.adapter = adapter;
	}
	
}
