/*
 * Dispatches taps on the change-deposit-plan form: bank selection, date selection, commit and fund
 * selection. The date and fund pickers are started for result with request codes 0 and 2 and
 * receive the current index. The bank picker is started without a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BankSelectActivity;
import com.zenvivik.ylb.activity.ChangeDepositPlanActivity;
import com.zenvivik.ylb.activity.DateSelectActivity;
import com.zenvivik.ylb.activity.YinglibaoSelectActivity;

import java.util.ArrayList;

/**
 * <p/>
 * 设置点击事件
 */

public final class ChangeDepositPlanClickListener implements View.OnClickListener {

    @SuppressWarnings("all")
    public void onClick(View view) {
        int id = view.getId();
        Intent intent = null;
        if (id == R.id.add_deposit_plan_ly_bank_select) {
            intent = new Intent(activity, BankSelectActivity.class);
            // This screen uses list type 1; the buy and deposit screens send 3 and 0 under the
            // same key.
            intent.putExtra("type_banklist", 1);
            activity.startActivity(intent);
        } else if (id == R.id.add_deposit_ly_date_select) {
            intent = new Intent(activity, DateSelectActivity.class);
            intent.putExtra("index", ChangeDepositPlanActivity.getDateIndex(activity));
            activity.startActivityForResult(intent, 0);
        } else if (id == R.id.add_deposit_btn_commit) {
            ChangeDepositPlanActivity.submitUpdate(activity);
        } else if (id == R.id.add_deposit_plan_ly_fund) {
            intent = new Intent(activity, YinglibaoSelectActivity.class);
            // Select type 2 is sent with the current fund index and the plan's fund list. The list
            // goes as a parcelable list, so its elements must be Parcelable.
            intent.putExtra("yinglibao_select_type", 2);
            intent.putExtra("yinglibao_fund_select_index", ChangeDepositPlanActivity.getInvestIndex(activity));
            intent.putParcelableArrayListExtra("yinglibao_select_funds", (ArrayList) ChangeDepositPlanActivity.getDepositPlanList(activity));
            activity.startActivityForResult(intent, 2);
        }
    }

    public ChangeDepositPlanClickListener(ChangeDepositPlanActivity activity) {
        this.activity = activity;
    }

    final ChangeDepositPlanActivity activity;
}
