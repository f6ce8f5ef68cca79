/*
 * Routes clicks on the add-deposit-plan screen by view id. Three of the four ids launch a picker
 * activity for a result, and the commit id calls AddDepositPlanActivity.addPlan. Each picker gets
 * the activity's current selection index so that index can be passed back to it. The request codes
 * 1 (bank), 0 (date) and 2 (fund) let the activity tell the returned results apart.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.AddDepositPlanActivity;
import com.zenvivik.ylb.activity.BankSelectActivity;
import com.zenvivik.ylb.activity.DateSelectActivity;
import com.zenvivik.ylb.activity.YinglibaoSelectActivity;

import java.util.ArrayList;

public final class AddDepositPlanClickListener implements View.OnClickListener {
    final AddDepositPlanActivity activity;

    public AddDepositPlanClickListener(AddDepositPlanActivity addDepositPlanActivity) {
        this.activity = addDepositPlanActivity;
    }

    @Override
    public void onClick(View view) {
        // An id that matches none of the branches is ignored.
        int id = view.getId();
        if (id == R.id.add_deposit_plan_ly_bank_select) {
            Intent intent = new Intent(this.activity, BankSelectActivity.class);
            intent.putExtra("type_banklist", 1);
            // The bank picker receives the activity's current bank index along with a fixed
            // type_banklist value of 1, which is passed through as is.
            intent.putExtra("index_banklist", AddDepositPlanActivity.getBankIndex(this.activity));
            this.activity.startActivityForResult(intent, 1);
        } else if (id == R.id.add_deposit_ly_date_select) {
            Intent intent = new Intent(this.activity, DateSelectActivity.class);
            intent.putExtra("index", AddDepositPlanActivity.getDateIndex(this.activity));
            this.activity.startActivityForResult(intent, 0);
        } else if (id == R.id.add_deposit_btn_commit) {
            AddDepositPlanActivity.addPlan(this.activity);
        } else if (id == R.id.add_deposit_plan_ly_fund) {
            Intent intent = new Intent(this.activity, YinglibaoSelectActivity.class);
            intent.putExtra("yinglibao_select_type", 2);
            intent.putExtra("yinglibao_fund_select_index", AddDepositPlanActivity.getFundIdx(this.activity));
            // The raw cast to ArrayList throws ClassCastException unless getFunds returns an
            // ArrayList at runtime. Its elements must also be Parcelable to travel in the intent.
            intent.putParcelableArrayListExtra("yinglibao_select_funds", (ArrayList) AddDepositPlanActivity.getFunds(this.activity));
            this.activity.startActivityForResult(intent, 2);
        }
    }
}
