/*
 * Handles taps on the balance-product screen: income and trade record rows open their detail lists
 * at once, the deposit plan link and both bottom buttons first check login, and the detail row
 * hands the loaded balance entries to BalanceDetailActivity. The login-gated taps request user
 * info and register an action handler whose onAction later picks the next screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BalanceDetailActivity;
import com.zenvivik.ylb.activity.IncomeDetailActivity;
import com.zenvivik.ylb.activity.LoginActivity;
import com.zenvivik.ylb.activity.PropertyYingLiBaoActivity;
import com.zenvivik.ylb.activity.TradeRecordActivity;

import java.util.ArrayList;

public final class PropertyYingLiBaoClickListener implements View.OnClickListener {

    public PropertyYingLiBaoClickListener(PropertyYingLiBaoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if ( resId ==  R.id.yinglibao_ly_income) {
            Intent intent = new Intent(activity, IncomeDetailActivity.class);
            // Income type 0 here and record type 4 below are fixed values, not read from the
            // activity.
            intent.putExtra("income_type", 0);
            activity.startActivity(intent);
        } else if ( resId ==   R.id.yinglibao_ly_trade_record) {
            Intent intent = new Intent(activity, TradeRecordActivity.class);
            intent.putExtra("record_type", 4);
            activity.startActivity(intent);
        } else if ( resId ==  R.id.yinglibao_tv_deposit_plan) {
            // Logged-in users get a user info request with the matching handler registered as
            // result listener; others go to the login screen and no handler is registered.
            if (activity.isLoggedIn()) {
                activity.requestUserInfo();
                activity.setResultListener(new PropertyYingLiBaoActionHandler(activity));
            } else {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            }
        } else if ( resId ==  R.id.yinglibao_tv_bottom_left) {
            if (activity.isLoggedIn()) {
                activity.requestUserInfo();
                // The left button leads to deposit selection, the right one to withdrawal
                // selection.
                activity.setResultListener(new YinglibaoSelectLowHandler(activity));
            } else {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            }
        } else if ( resId ==  R.id.yinglibao_tv_bottom_right) {
            if (activity.isLoggedIn()) {
                activity.requestUserInfo();
                activity.setResultListener(new YinglibaoSelectHighHandler(activity));
            } else {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            }

        } else if ( resId ==   R.id.yinglibao_ly_detail) {
            Intent intent = new Intent(activity, BalanceDetailActivity.class);
            // Reads the loader's result directly, so this row expects data to have been loaded
            // already.
            intent.putParcelableArrayListExtra(
                    "balance_data",
                    (ArrayList) PropertyYingLiBaoActivity.getDataLoader(
                            this.activity).result.getXjbinfo());
            activity.startActivity(intent);
        }
    }

    final PropertyYingLiBaoActivity activity;
}
