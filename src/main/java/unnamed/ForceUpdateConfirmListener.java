/*
 * Handles the positive button of the forced-update prompt by starting an ApkUpdateTask with the
 * owning task's context and the stored UpdateInfo. The execute argument is an empty array because
 * the update travels through the constructor.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 强制更新，确定更新
 * 
 *
 */
 final class ForceUpdateConfirmListener implements DialogInterface.OnClickListener {
        private final UpdateInfo update;
		final UpdateTask owner;
        ForceUpdateConfirmListener(UpdateTask updateTask, UpdateInfo updateInfo)
        {
        	super();
        	this.owner = updateTask;
        	this.update = updateInfo;
        }
	    public final void onClick(DialogInterface dialog, int which)
	    {
	    	new ApkUpdateTask(owner.context, update).execute(new UpdateInfo[0]); 
	    	
	    }
	    
}
