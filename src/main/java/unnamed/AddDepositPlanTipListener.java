/*
 * Opens the tip screen when its view is clicked. The tip type extra is the know-more value read,
 * at click time, from the result held by the deposit plan activity's presenter, so that result
 * must already be loaded when the user taps.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.activity.AddDepositPlanActivity;
import com.zenvivik.ylb.activity.TipActivity;

public final class AddDepositPlanTipListener implements View.OnClickListener {
    final AddDepositPlanActivity activity;

    public AddDepositPlanTipListener(AddDepositPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, TipActivity.class);
        intent.putExtra(TipActivity.TIP_TYPE_KEY, AddDepositPlanActivity.getPlanPresenter(this.activity).result.getKnowmore());
        this.activity.startActivity(intent);
    }
}
