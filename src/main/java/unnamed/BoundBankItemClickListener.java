package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class BoundBankItemClickListener implements AdapterView.OnItemClickListener {
	final BoundBankFragment owner;

	BoundBankItemClickListener(BoundBankFragment boundBankFragment) {
		this.owner = boundBankFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
		// The row position indexes owner.bankList, so the adapter must show that same list in the
		// same order.
		QuickPayChannel quickPayChannel = (QuickPayChannel) this.owner.bankList.get(i);
		this.owner.activity.setCallbackData(quickPayChannel, 1);
		this.owner.getFragmentManager().popBackStack();
	}
}
