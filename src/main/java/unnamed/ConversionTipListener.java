/*
 * Opens TipActivity with the fixed tip type 14. ConversionClickListener sends the same value for
 * its remind text, so both views show the same tip.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.activity.ConversionActivity;
import com.zenvivik.ylb.activity.TipActivity;

/**
 * <p/>
 * 点击查看详情
 */

public final class ConversionTipListener implements View.OnClickListener {

    public ConversionTipListener(final ConversionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(activity, TipActivity.class);
        intent.putExtra(TipActivity.TIP_TYPE_KEY, 14);
        activity.startActivity(intent);
    }

    private final ConversionActivity activity;
}
