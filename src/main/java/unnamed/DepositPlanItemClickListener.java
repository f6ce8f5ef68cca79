package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.ChangeDepositPlanActivity;
import com.zenvivik.ylb.activity.PasswdCheckActivity;

/**
 * Handles the change and pause/resume buttons of one plan row. Change opens
 * ChangeDepositPlanActivity with the plan number. Pause/resume opens PasswdCheckActivity for
 * request code 11 with the plan number, the action and the row position.
 */
final class DepositPlanItemClickListener implements View.OnClickListener {
    final DepositPlanAdapter adapter;
    private final DepositPlanItem plan;
    private final int position;

    DepositPlanItemClickListener(DepositPlanAdapter depositPlanAdapter, DepositPlanItem depositPlanItem, int position) {
        this.adapter = depositPlanAdapter;
        this.plan = depositPlanItem;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.deposit_plan_item_tv_change) {
            Intent intent = new Intent(this.adapter.activity, ChangeDepositPlanActivity.class);
            intent.putExtra("buyplanno", this.plan.getBuyplanno());
            this.adapter.activity.startActivity(intent);
        } else if (id == R.id.deposit_plan_item_tv_stop_resume) {
            Intent intent = new Intent(this.adapter.activity, PasswdCheckActivity.class);
            intent.putExtra("buyplanno", this.plan.getBuyplanno());
            // Status N asks to pause and P asks to resume. For any other status no status extra is
            // added, though the adapter disables this button for W.
            if (this.plan.getStatus().equals("N")) {
                intent.putExtra("status", "pause");
            } else if (this.plan.getStatus().equals("P")) {
                intent.putExtra("status", "resume");
            }
            // The row index captured at bind time travels with the request so it can be handed
            // back with the result.
            intent.putExtra("position", this.position);
            this.adapter.activity.startActivityForResult(intent, 11);
        }
    }
}
