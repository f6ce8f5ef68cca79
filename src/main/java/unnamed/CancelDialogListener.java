package unnamed;

import android.content.DialogInterface;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.Iterator;

public final class CancelDialogListener
	implements DialogInterface.OnCancelListener
{
	final BaseActivity activity;
	
	public CancelDialogListener(BaseActivity act)
	{
		activity = act;
	}

	/**
	 * Cancels every request the loading dialog tracks, then dismisses the dialog and clears the
	 * activity's reference to it.
	 */
	@Override
	public final void onCancel(DialogInterface paramDialogInterface)
	{
		Iterator<ApiRequest> localIterator = activity.loadingDialog.getTasks().iterator();
		while (localIterator.hasNext())
			activity.cancelRequest(localIterator.next());
		paramDialogInterface.dismiss();
		activity.loadingDialog = null;
	}
}
