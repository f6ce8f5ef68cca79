/*
 * Progress dialog that stays up while it tracks running requests: addTask shows it, removeTask
 * hides it once the list empties, and dismiss clears the list.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TaskProgressDialog extends ProgressDialog {
    private static final String TAG = TaskProgressDialog.class.getName();
    private List<ApiRequest> tasks;

    public TaskProgressDialog(Context context, String message) {
        super(context);
        tasks = new ArrayList<ApiRequest>();
        // An empty message falls back to a fixed default text.
        if(StringUtils.isEmpty(message))
            setMessage("\u901A\u8BAF\u4E2D\uFF0C\u8BF7\u7A0D\u7B49 ...");
        else
            setMessage(message);
        // The back key can cancel the dialog, but a touch outside cannot.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    public final List<ApiRequest> getTasks() {
        return tasks;
    }
    public final void addTask(ApiRequest apirequest) {
        if(!isShowing()) {
            super.show();
        }
        tasks.add(apirequest);
    }

    public final void removeTask(ApiRequest apiRequest) {
        // remove drops one occurrence, so a request added twice must be removed twice before the
        // dialog closes.
        tasks.remove(apiRequest);
        if(tasks.size() == 0)
            super.dismiss();
    }

    @Override
    public void dismiss() {
        if(tasks != null)
            tasks.clear();
        super.dismiss();
    }
}
