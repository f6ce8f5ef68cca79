/*
 * Handles taps on the wealth-management screen's own holding area and trade log link, opening the
 * holding detail or the trade records.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.HoldingInfoActivity;
import com.zenvivik.ylb.activity.PropertyLiCaiActivity;
import com.zenvivik.ylb.activity.TradeRecordActivity;

public final class PropertyLiCaiClickListener implements View.OnClickListener {

    public PropertyLiCaiClickListener(PropertyLiCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.property_list_item_ly_holding) {
            // Unlike a list row's holding tap, this opens holding detail with no fund code or
            // holding type.
            Intent intent = new Intent(activity, HoldingInfoActivity.class);
            activity.startActivity(intent);
        } else if (resId == R.id.licai_ly_trade_log) {
            Intent i = new Intent(activity, TradeRecordActivity.class);
            // The record type is the current licai type.
            i.putExtra("record_type", PropertyLiCaiActivity.getLicaiType(activity));
            activity.startActivity(i);
        }
    }

    final PropertyLiCaiActivity activity;
}
