/*
 * Handles taps on the conversion screen: picking an entry, opening the conversion tip, swapping
 * the two funds and committing. The picker is started for result with request code 13 and list
 * type 0, as on the deposit screen. The tip uses tip type 14, as ConversionTipListener does.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BankSelectActivity;
import com.zenvivik.ylb.activity.ConversionActivity;
import com.zenvivik.ylb.activity.TipActivity;

/**
 * <p/>
 * 点击事件监听
 */

public final class ConversionClickListener implements View.OnClickListener {

    public ConversionClickListener(final ConversionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        Intent intent = null;
        // The deposit layout also uses the id deposit_ly_bank_select. Here it opens the picker at
        // the activity's current swap index.
        if (id == R.id.deposit_ly_bank_select) {
            intent = new Intent(activity, BankSelectActivity.class);
            intent.putExtra("type_banklist", 0);
            intent.putExtra("index_banklist", ConversionActivity.getSwapIndex(activity));
            activity.startActivityForResult(intent, 13);
        } else if (id == R.id.deposit_tv_remind) {
            intent = new Intent(activity, TipActivity.class);
            intent.putExtra(TipActivity.TIP_TYPE_KEY, 14);
            activity.startActivity(intent);
        } else if (id == R.id.conversion_ibtn_convert) {
            ConversionActivity.swapFunds(activity);
        } else if (id == R.id.conversion_btn_commit) {
            ConversionActivity.submitConversion(activity);
        }
    }

    final ConversionActivity activity;
}
