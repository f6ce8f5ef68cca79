/*
 * Handles the positive button of the forgot-pattern dialog. It dismisses the dialog, then reaches
 * the ImageLockFragment through the click listener and calls its redirectToLogin.
 */
package unnamed;

import android.content.DialogInterface;

final class ForgetDialogConfirmListener implements DialogInterface.OnClickListener {
	final ForgetImgLockClickListener owner;

	ForgetDialogConfirmListener(ForgetImgLockClickListener forgetImgLockClickListener) {
		this.owner = forgetImgLockClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
		this.owner.owner.redirectToLogin();
	}
}
