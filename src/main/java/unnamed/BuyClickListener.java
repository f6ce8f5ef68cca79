/*
 * Handles the buy screen's two actions: choosing a payment method and committing the order. For
 * selection, the pay-method list is placed in shared app state with setLoanList.
 * BankSelectActivity is then started for result with request code 0, list type 3 and the current
 * index.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BankSelectActivity;
import com.zenvivik.ylb.activity.BuyActivity;

/**
 * <p/>
 * 购买按钮事件
 */

public final class BuyClickListener implements View.OnClickListener {

    public BuyClickListener(final BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        Intent intent = null;
        if (id == R.id.buy_ly_bank_select) {
            // Until pay methods are loaded the list is null, and the tap does nothing.
            if (BuyActivity.getPayMethods(activity) != null) {
                intent = new Intent(activity, BankSelectActivity.class);
                intent.putExtra("type_banklist", 3);
                intent.putExtra("index_banklist", BuyActivity.getSelectedPayIndex(activity));
                activity.app.setLoanList(BuyActivity.getPayMethods(activity));
                activity.startActivityForResult(intent, 0);
            }
        } else if (id == R.id.buy_btn_commit) {
            BuyActivity.submitOrder(activity);
        }
    }

    private final BuyActivity activity;
}
