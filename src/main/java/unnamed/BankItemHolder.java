/*
 * Plain holder for one row's text views, tied to the card-list adapter that created it.
 */
package unnamed;

import android.widget.TextView;

final class BankItemHolder
{
	final BankCardListAdapter owner;
	
	TextView stateView;

	TextView tipView;

	TextView limitView;

	TextView titleView;
	TextView subtitleView;

	BankItemHolder(BankCardListAdapter adapter)
	{
		owner = adapter;
	}
}
