/*
 * Handles the negative button of the forced-update prompt. It cancels the dialog and calls
 * finishAllActivities on the owning UpdateTask's service application, which must be a
 * MyApplication for the cast to succeed.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvivik.ylb.MyApplication;

 //强制更新，取消
 final class ForceUpdateCancelListener
  implements DialogInterface.OnClickListener
{
  ForceUpdateCancelListener(UpdateTask updateTask)
  {
  	super();
  	owner = updateTask;
  }
	
final UpdateTask owner;

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
    ((MyApplication) owner.service.getApplication()).finishAllActivities();
  } 
}
