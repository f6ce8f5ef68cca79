package unnamed;

import android.content.DialogInterface;

//非强制更新，取消更新
 final class UpdateCancelListener2 implements DialogInterface.OnClickListener {
	final UpdateTask owner;
    UpdateCancelListener2(UpdateTask updateTask){
    	super();
    	this.owner=updateTask;
    }
	  public final void onClick(DialogInterface dialog, int arg1)
	   {
	          dialog.cancel();
	     }
}
