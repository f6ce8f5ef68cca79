/*
 * Handler tied to DateSelectActivity. Its handleMessage ignores every message, and the activity
 * field is never read.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.DateSelectActivity;

/**
 * <p/>
 * Handler信息
 */
@SuppressWarnings("all")
public final class DateSelectHandler extends Handler {

    public DateSelectHandler(DateSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    final DateSelectActivity activity;
}
