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
        ForceUpdateConfirmListener(UpdateTask update2, UpdateInfo cpInfo)
        {
        	super();
        	this.owner = update2;
        	this.update = cpInfo;
        }
	    public final void onClick(DialogInterface arg0, int arg1)
	    {
	    	new ApkUpdateTask(owner.context, update).execute(new UpdateInfo[0]); 
	    	
	    }
	    
}
