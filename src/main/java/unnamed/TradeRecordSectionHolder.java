/*
 * Caches a date header's text view in the header's tag for reuse.
 */
package unnamed;

import android.widget.TextView;

final class TradeRecordSectionHolder {
	
	TextView date;

	final TradeRecordAdapter adapter;

	TradeRecordSectionHolder(TradeRecordAdapter tradeAdapter)
	{
		super();
		adapter = tradeAdapter;
	}
}
