/*
 * Dialog button listener that cancels its dialog and does nothing else, whichever button index it
 * receives.
 */
package unnamed;

import android.content.DialogInterface;

//非强制更新，取消更新
 final class UpdateLaterListener implements DialogInterface.OnClickListener {
	final UpdateTask owner;
    UpdateLaterListener(UpdateTask updateTask){
    	super();
    	this.owner=updateTask;
    }
	  public final void onClick(DialogInterface dialog, int which)
	   {
	          dialog.cancel();
	     }
}
