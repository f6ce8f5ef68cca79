package unnamed;

import com.zenvivik.ylb.activity.BankCardActivity;

public final class BankCardRefreshListener implements OnRefreshListener {
    final BankCardActivity activity;

    public BankCardRefreshListener(BankCardActivity bankCardActivity) {
        activity = bankCardActivity;
    }

    /**
     * Reloads the activity's bank cards when the list is pulled down.
     */
    @Override
    public final void onRefresh() {
        BankCardActivity.reloadBankCards(activity, false);
    }
}
