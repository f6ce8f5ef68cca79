/*
 * Click listener for one presale row's stop view. It opens the detail activity's password dialog
 * with that row's sell id, captured when the listener was created.
 */
package unnamed;

import android.view.View;

import com.zenvivik.ylb.activity.PreengageRedeemDetailActivity;

final class PreengageRedeemCancelListener implements View.OnClickListener {
    final PreengageRedeemDetailAdapter adapter;
    private final PreSellItem item;

    PreengageRedeemCancelListener(PreengageRedeemDetailAdapter adapter, PreSellItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        PreengageRedeemDetailActivity.showPasswordDialog(this.adapter.activity, this.item.getSellid());
    }
}
