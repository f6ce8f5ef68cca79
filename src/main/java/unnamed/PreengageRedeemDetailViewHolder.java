/*
 * Holds one presale row's five text views. The adapter fills them when the row is inflated and
 * keeps the holder in the row's tag.
 */
package unnamed;

import android.widget.TextView;

final class PreengageRedeemDetailViewHolder {
    TextView stateView;
    TextView stateTipView;
    TextView valueView;
    TextView cardView;
    TextView stopView;
    final PreengageRedeemDetailAdapter adapter;

    PreengageRedeemDetailViewHolder(PreengageRedeemDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
