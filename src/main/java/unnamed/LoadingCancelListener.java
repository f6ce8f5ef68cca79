/*
 * On dialog cancel, it passes each task of the fragment's loading dialog to cancelRequest,
 * dismisses the dialog and clears the field, so the next showLoading builds a new one.
 */
package unnamed;

import android.content.DialogInterface;

final class LoadingCancelListener implements
		DialogInterface.OnCancelListener {
	final BaseFragment fragment;

	LoadingCancelListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		for (ApiRequest req : fragment.loadingDialog.getTasks()) {
			fragment.cancelRequest(req);
		}
		dialog.dismiss();
		fragment.loadingDialog = null;
	}
}
