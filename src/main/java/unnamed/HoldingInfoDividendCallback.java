/*
 * Receives the dividend method picked in the dividend dialog and asks the activity to show the
 * trade-password dialog for that method.
 */
package unnamed;

import com.zenvivik.ylb.activity.HoldingInfoActivity;

public final class HoldingInfoDividendCallback implements ChangeDivListener {
    final HoldingInfoActivity activity;

    public HoldingInfoDividendCallback(HoldingInfoActivity holdingInfoActivity) {
        this.activity = holdingInfoActivity;
    }

    @Override
    public void onSelect(int dividendMethod) {
        HoldingInfoActivity.showTradePasswordDialog(this.activity, dividendMethod);
    }
}
