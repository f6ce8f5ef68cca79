package unnamed;

import android.content.Context;

/**
 * Dials the number captured at construction once the call dialog is confirmed.
 */
final class CallConfirmListener implements BuyListener {

    private final Context context;
    private final String number;

    CallConfirmListener(Context context2, String str) {
        this.context = context2;
        this.number = str;
    }

    @Override
    public final void onBuy() {
        DisplayUtils.dialNumber(this.context, this.number);
    }

}
