/*
 * Caches a plan row's views, found once in DepositPlanAdapter.getView, so recycled rows reuse them
 * without new lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class DepositPlanViewHolder {
    final DepositPlanAdapter adapter;
    TextView card;
    TextView change;
    TextView fund;
    ImageView stateIcon;
    TextView stateName;
    TextView stateTip;
    TextView stopResume;
    TextView value;

    DepositPlanViewHolder(DepositPlanAdapter depositPlanAdapter) {
        this.adapter = depositPlanAdapter;
    }
}
