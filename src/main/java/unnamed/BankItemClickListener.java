package unnamed;

import android.view.View;

final class BankItemClickListener
	implements View.OnClickListener
{
	final BankSelectAdapter adapter;
	
	private final int position;
	private final BuyOrderInfo item;

	BankItemClickListener(BankSelectAdapter paramBankSelectAdapter, int position, BuyOrderInfo item)
	{
		adapter = paramBankSelectAdapter;
		this.position = position;
		this.item = item;
	}

	/**
	 * Hands the activity the position and item that were captured when the row was bound.
	 */
	@Override
	public final void onClick(View paramView)
	{
		adapter.activity.selectItem(position, item);
	}

}
