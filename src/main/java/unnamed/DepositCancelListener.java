/*
 * Dismisses the trade-password dialog held by the owning DepositClickListener, read through its
 * dialogBuilder field at click time.
 */
package unnamed;

import android.view.View;

final class DepositCancelListener implements View.OnClickListener {

    public void onClick(View view) {
        owner.dialogBuilder.dialog.dismiss();
    }

    DepositCancelListener(DepositClickListener depositClickListener) {
        owner = depositClickListener;
    }

    final DepositClickListener owner;
}
