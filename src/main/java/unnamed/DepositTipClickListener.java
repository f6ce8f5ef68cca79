package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.activity.DepositActivity;
import com.zenvivik.ylb.activity.TipActivity;

/**
 * Opens TipActivity with the bank info's knowmore value as the tip type. A null result or
 * bank info throws here.
 */
public final class DepositTipClickListener implements View.OnClickListener {
    final DepositActivity activity;

    public DepositTipClickListener(DepositActivity depositActivity) {
        this.activity = depositActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, TipActivity.class);
        intent.putExtra(TipActivity.TIP_TYPE_KEY, DepositActivity.getDataLoader(this.activity).result.getBankinfo().getKnowmore());
        this.activity.startActivity(intent);
    }
}
