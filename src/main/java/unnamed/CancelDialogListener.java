/*
 * When the loading dialog is cancelled, every request it tracks is cancelled through the activity.
 * The dialog is then dismissed and the activity's reference to it is cleared.
 */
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

	@Override
	public final void onCancel(DialogInterface dialog)
	{
		Iterator<ApiRequest> iterator = activity.loadingDialog.getTasks().iterator();
		while (iterator.hasNext())
			activity.cancelRequest(iterator.next());
		dialog.dismiss();
		// The requests are cancelled before the reference is dropped, because the task list is
		// reachable only through that reference.
		activity.loadingDialog = null;
	}
}
