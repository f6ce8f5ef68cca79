package unnamed;

import com.zenvivik.ylb.activity.BankCardActivity;

public final class BankCardCallback implements ActionCallback2 {
    final BankCardActivity activity;

    public BankCardCallback(BankCardActivity bca) {
        activity = bca;
    }

    /**
     * Reloads the activity's bank cards once the action is done.
     */
    @Override
    public final void onRefresh() {
        BankCardActivity.reloadBankCards(activity, false);
    }
}
