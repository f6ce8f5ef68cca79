/*
 * Dispatches clicks on the redeem screen by view id. The bank selector opens the bank list screen
 * for a result, and the reminder text opens the tip screen with the plan's know-more value. Other
 * ids do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BankSelectActivity;
import com.zenvivik.ylb.activity.PreengageRedeemActivity;
import com.zenvivik.ylb.activity.TipActivity;

public final class PreengageRedeemClickListener implements View.OnClickListener {
    final PreengageRedeemActivity activity;

    public PreengageRedeemClickListener(PreengageRedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        Intent intent;
        if(id == R.id.redeem_ly_bank_select) {
            // The click is ignored until sell methods are loaded, because the list screen gets
            // them from the app object.
            if(PreengageRedeemActivity.getSellMethods(this.activity) != null) {
                intent = new Intent(this.activity, BankSelectActivity.class);
                intent.putExtra("type_banklist", PreengageRedeemActivity.getBankListType(this.activity));
                intent.putExtra("index_banklist", PreengageRedeemActivity.getSelectedBankIndex(this.activity));
                // The methods are handed over through the app object, not the intent; the extras
                // carry only the list type and the current index. Request code 0 identifies the
                // returned result.
                this.activity.app.setLoanList(PreengageRedeemActivity.getSellMethods(this.activity));
                this.activity.startActivityForResult(intent, 0);
            }
        } else if(id == R.id.redeem_tv_remind) {
            intent = new Intent(this.activity, TipActivity.class);
            intent.putExtra(TipActivity.TIP_TYPE_KEY, PreengageRedeemActivity.getRedeemRequest(this.activity).plan.getKnowmore());
            this.activity.startActivity(intent);
        }

    }
}
