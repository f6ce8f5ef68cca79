package unnamed;

import android.content.Context;
import android.content.DialogInterface;

//非强制更新，忽略版本
final class UpdateIgnoreListener implements DialogInterface.OnClickListener {    
    private final UpdateInfo update;
	final UpdateTask owner;
    UpdateIgnoreListener(UpdateTask update2, UpdateInfo cpInfo)
    {	
    	super();
    	this.owner=update2;
    	this.update = cpInfo;
    }
    public final void onClick(DialogInterface dialog, int arg1)
    {
  	    dialog.cancel();
  	    owner.prefs = owner.context.getSharedPreferences(
    		      UpdateTask.PREF_FILE, Context.MODE_PRIVATE);
  	      String lv = update.getUpdateVersion();
  	      owner.prefs.edit().putString(UpdateTask.KEY_LAST, lv).commit();
    }
}
