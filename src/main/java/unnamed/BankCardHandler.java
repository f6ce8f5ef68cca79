/*
 * Applies bank card screen updates that BankCardRequestCallback posts for the activity. Message 0
 * shows the loaded card data. Message 1 adds a BoundCardFragment to the ll_ylb_mybankcard
 * container under the tag "FragmentNoMyBankCard". Any other message code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BankCardActivity;

public final class BankCardHandler extends Handler {
    final BankCardActivity activity;

    public BankCardHandler(BankCardActivity bankCardActivity) {
        activity = bankCardActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // A message 0 posted with a null result is dropped, so nothing is shown for it.
                if (msg.obj != null) {
                    BankCardActivity.showBankCards(activity, (BankCardData) msg.obj);
                }
                break;
            case 1:
                activity.getSupportFragmentManager().beginTransaction().add(R.id.ll_ylb_mybankcard,
                        new BoundCardFragment(), "FragmentNoMyBankCard").commit();
                break;
            default:
                break;
        }
    }
}
