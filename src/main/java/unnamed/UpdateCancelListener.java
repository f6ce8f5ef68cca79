/*
 * Listener for the cancel button on ApkUpdateTask's progress dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class UpdateCancelListener implements DialogInterface.OnClickListener {

	final ApkUpdateTask task;

	UpdateCancelListener(final ApkUpdateTask task) {
		super();
		this.task = task;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		// When isNeedForceUpdate is 1, the listener leaves the flag alone. Any other value sets
		// the flag that the download loop checks, then dismisses the dialog.
		if (task.updateInfo.getIsNeedForceUpdate() != 1) {
			this.task.cancelled = true;
			dialogInterface.dismiss();
		}
		return;
	}
}
