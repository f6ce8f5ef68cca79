/*
 * Opens TipActivity with the knowmore value from the deposit request's result as the tip type.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.activity.ChangeDepositPlanActivity;
import com.zenvivik.ylb.activity.TipActivity;

public final class ChangeDepositPlanTipListener implements View.OnClickListener {

    @SuppressWarnings("all")
    public void onClick(View view) {
        Intent intent = new Intent(activity, TipActivity.class);
        // getKnowmore is called directly on the result, so the result must be set when the view is
        // tapped.
        intent.putExtra(TipActivity.TIP_TYPE_KEY, ChangeDepositPlanActivity.getDepositRequest(activity).result.getKnowmore());
        activity.startActivity(intent);
    }

    public ChangeDepositPlanTipListener(ChangeDepositPlanActivity activity) {
        this.activity = activity;
    }

    final ChangeDepositPlanActivity activity;
}
