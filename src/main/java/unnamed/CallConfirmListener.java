/*
 * Confirm callback that places a call to the stored number through DisplayUtils.dialNumber, using
 * the stored context.
 */
package unnamed;

import android.content.Context;

final class CallConfirmListener implements ConfirmListener {

    private final Context context;
    private final String number;

    CallConfirmListener(Context context, String number) {
        this.context = context;
        this.number = number;
    }

    @Override
    public final void onConfirm() {
        DisplayUtils.dialNumber(this.context, this.number);
    }

}
