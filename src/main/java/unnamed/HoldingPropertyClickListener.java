/*
 * Acts on one maturity row's button. opavailable 1 opens the redeem screen, and any other value
 * opens the pre-engaged redeem with the row's open date string. The adapter wires this listener
 * only when opavailable is above zero, so the second path serves values of 2 and up.
 */
package unnamed;

import android.view.View;

import com.zenvivik.ylb.activity.HoldingInfoActivity;

final class HoldingPropertyClickListener implements View.OnClickListener {
    final HoldingPropertyAdapter adapter;
    private final MaturityItem item;

    HoldingPropertyClickListener(HoldingPropertyAdapter holdingPropertyAdapter, MaturityItem maturityItem) {
        this.adapter = holdingPropertyAdapter;
        this.item = maturityItem;
    }

    @Override
    public void onClick(View view) {
        if (this.item.getOpavailable() == 1) {
            HoldingInfoActivity.openRedeemScreen(this.adapter.activity);
        } else {
            HoldingInfoActivity.openPreengageRedeemWithDate(this.adapter.activity, this.item.getOpendatestr());
        }
    }
}
