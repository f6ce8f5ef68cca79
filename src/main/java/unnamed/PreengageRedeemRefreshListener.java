/*
 * Click listener that submits the redeem request through the redeem activity's submitRedeem,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.zenvivik.ylb.activity.PreengageRedeemActivity;

public final class PreengageRedeemRefreshListener implements View.OnClickListener {
    final PreengageRedeemActivity activity;

    public PreengageRedeemRefreshListener(PreengageRedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PreengageRedeemActivity.submitRedeem(this.activity);
    }
}
