/*
 * Row click listener that passes its fixed position and order item to the adapter's activity
 * through selectItem. Each row therefore knows what to select without looking it up at click time.
 */
package unnamed;

import android.view.View;

final class BankItemClickListener
	implements View.OnClickListener
{
	final BankSelectAdapter adapter;
	
	private final int position;
	private final BuyOrderInfo item;

	BankItemClickListener(BankSelectAdapter bankSelectAdapter, int position, BuyOrderInfo item)
	{
		adapter = bankSelectAdapter;
		this.position = position;
		this.item = item;
	}

	@Override
	public final void onClick(View view)
	{
		adapter.activity.selectItem(position, item);
	}

}
