/*
 * Opens AddDepositPlanActivity with a plain startActivity when the add control is clicked, so no
 * result comes back to the plan list. The clicked view itself is not inspected.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.activity.AddDepositPlanActivity;
import com.zenvivik.ylb.activity.DepositPlanActivity;

public final class DepositPlanAddClickListener implements View.OnClickListener {
    final DepositPlanActivity activity;

    public DepositPlanAddClickListener(DepositPlanActivity depositPlanActivity) {
        this.activity = depositPlanActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, AddDepositPlanActivity.class));
    }
}
