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
        activity1 = activity;
    }

    @Override
    public void onClick(final View view) {
        // Shows the know-more text kept by BuyActivity, not a fixed tip key.
        final Intent intent = new Intent(activity1, TipActivity.class);
        intent.putExtra(TipActivity.TIP_TYPE_KEY, BuyActivity.getKnowmore(activity1));
        activity1.startActivity(intent);
    }

    private final BuyActivity activity1;
}
