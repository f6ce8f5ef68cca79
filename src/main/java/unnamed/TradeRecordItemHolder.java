/*
 * Caches a trade row's three text views in the row's tag so that recycled rows skip findViewById.
 */
package unnamed;

import android.widget.TextView;

final class TradeRecordItemHolder {
	
	TextView title;
	TextView state;
	TextView amount;

	final TradeRecordAdapter adapter;

	TradeRecordItemHolder(TradeRecordAdapter tradeAdapter)
	{
		super();
		adapter = tradeAdapter;
	}
}
