/*
 * Debounces amount input on the buy screen. Each edit cancels the queued refresh task, stores the
 * text as pending data and reposts the task after one second.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvivik.ylb.activity.BuyActivity;

/**
 * <p/>
 * 输入监听刷新预购买信息
 */

public final class BuyTextWatcher implements TextWatcher {

    public BuyTextWatcher(final BuyActivity buyActivity) {
        activity = buyActivity;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Removing the task first means only the last edit within a second triggers a request.
        // Typing "1", "12", "120" quickly sends one fee request, for "120".
        BuyActivity.getHandler(activity).removeCallbacks(BuyActivity.getRefreshTask(activity));
        BuyActivity.setPendingData(activity, s.toString());
        BuyActivity.getHandler(activity).postDelayed(BuyActivity.getRefreshTask(activity), 1000L);
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    private final BuyActivity activity;
}
