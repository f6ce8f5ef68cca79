/*
 * Receives the bank list request outcome for BankCardActivity and forwards it to the activity's
 * handler as a message. A result becomes message 0 carrying the data, and error code 10124 becomes
 * an empty message 1.
 */
package unnamed;

import android.os.Message;

import com.zenvivik.ylb.activity.BankCardActivity;
import com.zenvivik.ylb.activity.BaseActivity;

public final class BankCardRequestCallback extends BankListRequest {
    final BankCardActivity activity;

    public BankCardRequestCallback(BankCardActivity bca, BaseActivity baseActivity) {
        super(baseActivity);
        activity = bca;
    }

    @Override
    public final void onResult(BankCardData result) {
        // Handler message 0 shows the cards (the views were set up in onCreate).
        BankCardActivity.getHandler(activity).obtainMessage(0, result).sendToTarget();
    }

    @Override
    public final void onErrorCode(int code) {
        // Only 10124 posts anything; every other error code is ignored here.
        switch (code) {
            case 10124:
                Message message = BankCardActivity.getHandler(activity).obtainMessage();
                message.what = 1;
                message.sendToTarget();
                break;
            default:
                break;
        }
    }
}
