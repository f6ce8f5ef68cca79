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

  public final void onClick(DialogInterface arg0, int arg1)
  {
    arg0.cancel();
    ((MyApplication) owner.service.getApplication()).finishAllActivities();
  } 
}
