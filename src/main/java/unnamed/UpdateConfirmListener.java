/*
 * Handles the positive button of the optional-update prompt by starting an ApkUpdateTask for the
 * stored UpdateInfo with the owning task's context, the same as the forced-update confirm handler.
 */
package unnamed;

import android.content.DialogInterface;

//非强制更新，确定更新
final class UpdateConfirmListener implements DialogInterface.OnClickListener {
	private final UpdateInfo update;
	final UpdateTask owner;
    UpdateConfirmListener(UpdateTask updateTask, UpdateInfo updateInfo)
    {
    	super();
    	owner = updateTask;
    	this.update=updateInfo;
    }
    public final void onClick(DialogInterface dialog, int which)
    {
    	new ApkUpdateTask(owner.context, update).execute(new UpdateInfo[0]); 
    }
}
