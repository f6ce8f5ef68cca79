/*
 * Handles the negative button of the forgot-pattern dialog built by ForgetImgLockClickListener. It
 * only dismisses the dialog and leaves the lock screen as it was.
 */
package unnamed;

import android.content.DialogInterface;

final class ForgetDialogCancelListener implements DialogInterface.OnClickListener {
	final ForgetImgLockClickListener owner;

	ForgetDialogCancelListener(ForgetImgLockClickListener forgetImgLockClickListener) {
		this.owner = forgetImgLockClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}
}
