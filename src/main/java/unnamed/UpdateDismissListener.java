/*
 * Positive button of ApkUpdateTask's failed-download dialog; clicking it only dismisses that
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class UpdateDismissListener implements
		DialogInterface.OnClickListener {

	final ApkUpdateTask task;

	UpdateDismissListener(final ApkUpdateTask task) {
		super();
		this.task = task;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		dialogInterface.dismiss();
	}
}
