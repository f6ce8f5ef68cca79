/*
 * Handles a tap on a bank row. It takes the channel at that position from the fragment's bankList,
 * passes it to the activity's setCallbackData with code 1, and pops the fragment to go back.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class BoundBankItemClickListener implements AdapterView.OnItemClickListener {
	final BoundBankFragment owner;

	BoundBankItemClickListener(BoundBankFragment boundBankFragment) {
		this.owner = boundBankFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		QuickPayChannel quickPayChannel = this.owner.bankList.get(position);
		this.owner.activity.setCallbackData(quickPayChannel, 1);
		this.owner.getFragmentManager().popBackStack();
	}
}
