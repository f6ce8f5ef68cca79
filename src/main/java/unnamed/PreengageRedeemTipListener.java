/*
 * Opens the tip screen on click. The tip type is the know-more value of the plan on the redeem
 * activity's request, read at click time, so the plan must already be loaded.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.activity.PreengageRedeemActivity;
import com.zenvivik.ylb.activity.TipActivity;

public final class PreengageRedeemTipListener implements View.OnClickListener {
    final PreengageRedeemActivity activity;

    public PreengageRedeemTipListener(PreengageRedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, TipActivity.class);
        intent.putExtra(TipActivity.TIP_TYPE_KEY, PreengageRedeemActivity.getRedeemRequest(this.activity).plan.getKnowmore());
        this.activity.startActivity(intent);
    }
}
