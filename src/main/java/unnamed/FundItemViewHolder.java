/*
 * Caches the text views and the holding container of one holdings row, so binding code can reach
 * them without searching the row again. Every view field is package-private and null until code
 * outside this class assigns it.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds one holdings row's child views. FundListAdapter stores it as the row view's tag.
 */
final class FundItemViewHolder {
    final FundListAdapter adapter;
    TextView fundName;
    TextView fundCode;
    TextView asset;
    TextView profit;
    TextView assetLabel;
    TextView profitLabel;
    TextView dueTip;
    TextView dueProfit;
    TextView sell;
    TextView buy;
    LinearLayout holding;

    FundItemViewHolder(FundListAdapter fundListAdapter) {
        this.adapter = fundListAdapter;
    }
}
