/*
 * Handles the neutral button of the optional-update prompt by recording the offered version as
 * ignored, so UpdateTask stays silent for that version.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

//非强制更新，忽略版本
final class UpdateIgnoreListener implements DialogInterface.OnClickListener {    
    private final UpdateInfo update;
	final UpdateTask owner;
    UpdateIgnoreListener(UpdateTask updateTask, UpdateInfo updateInfo)
    {	
    	super();
    	this.owner=updateTask;
    	this.update = updateInfo;
    }
    public final void onClick(DialogInterface dialog, int which)
    {
  	    dialog.cancel();
  	    owner.prefs = owner.context.getSharedPreferences(
    		      UpdateTask.PREF_FILE, Context.MODE_PRIVATE);
  	      String ignoredVersion = update.getUpdateVersion();
  	      // commit writes synchronously. onPostExecute later compares KEY_LAST case-insensitively,
  	      // so ignoring "2.1" hides later offers of "2.1" but not of "2.2".
  	      owner.prefs.edit().putString(UpdateTask.KEY_LAST, ignoredVersion).commit();
    }
}
