/*
 * Handles taps on a fund row's holding area, due-profit text, buy button and sell button, taking
 * the fund code from the tapped view's tag, which FundListAdapter sets on all four on each bind.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.HoldingInfoActivity;
import com.zenvivik.ylb.activity.PropertyLiCaiActivity;

final class FundItemClickListener implements View.OnClickListener {

    FundItemClickListener(FundListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        String code = (String) view.getTag();
        // Due-profit and holding taps both open the holding detail with the list's licai type and
        // this row's fund code.
        if (id == R.id.property_list_item_tv_dueProfit || id == R.id.property_list_item_ly_holding) {
            Intent intent = new Intent(adapter.activity, HoldingInfoActivity.class);
            intent.putExtra("holding_type", PropertyLiCaiActivity.getLicaiType(adapter.activity));
            intent.putExtra("fundcode", code);
            adapter.activity.startActivity(intent);
        } else if (id == R.id.property_list_item_tv_buy) {
            // Parked on the activity so PropertyLiCaiActionHandler can read it when action 333
            // follows the user info request; it is stored even when the user is sent to log in
            // first.
            PropertyLiCaiActivity.setPendingCode(adapter.activity, (String) view.getTag());
            if (adapter.activity.isLoggedIn()) {
                adapter.activity.requestUserInfo();
                adapter.activity.setResultListener(new PropertyLiCaiActionHandler(adapter.activity));
            } else {
                adapter.activity.goLogin();
            }

        } else if (id == R.id.property_list_item_tv_sell) {
            // The clicked row's fund code is carried in the view's tag
            PropertyLiCaiActivity.openRedeem(adapter.activity, code);

        }

    }

    final FundListAdapter adapter;
}
