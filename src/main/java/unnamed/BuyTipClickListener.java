/*
 * Opens TipActivity with the buy screen's knowmore value as the tip type, so the tip shown depends
 * on what BuyActivity holds.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.activity.BuyActivity;
import com.zenvivik.ylb.activity.TipActivity;

/**
 * <p/>
 * 显示提示
 */

public final class BuyTipClickListener implements android.view.View.OnClickListener {

    public BuyTipClickListener(final BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(activity, TipActivity.class);
        // The value is read at click time, not when the listener is built.
        intent.putExtra(TipActivity.TIP_TYPE_KEY, BuyActivity.getKnowmore(activity));
        activity.startActivity(intent);
    }

    private final BuyActivity activity;
}
