/*
 * Lists MaturityItem rows for a holding: each shows the open date, total assets with 元 appended,
 * the sell amount and an operation button. The button is enabled with a click listener only when
 * opavailable is above zero. Rows reuse the inflated view but look up their four TextViews on
 * every bind, since no holder is kept in the tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.HoldingInfoActivity;

import java.util.List;

public final class HoldingPropertyAdapter extends BaseAdapter {
    final HoldingInfoActivity activity;
    Context context;
    LayoutInflater inflater;
    List<MaturityItem> items;

    public HoldingPropertyAdapter(HoldingInfoActivity holdingInfoActivity, Context context, List list) {
        this.activity = holdingInfoActivity;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = list;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they do not stay with an item if the list changes.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent skips the layout root's own layout params.
            convertView = this.inflater.inflate(R.layout.ylb_holding_property_list_item, null);
        }
        TextView dateView = (TextView) convertView.findViewById(R.id.holding_property_list_item_tv_date);
        TextView valueView = (TextView) convertView.findViewById(R.id.holding_property_list_item_tv_value);
        TextView redeemView = (TextView) convertView.findViewById(R.id.holding_property_list_item_tv_value_redeem);
        TextView buttonView = (TextView) convertView.findViewById(R.id.holding_property_list_item_tv_button);
        MaturityItem maturityItem = this.items.get(position);
        dateView.setText(maturityItem.getOpendate());
        // The total is turned into text with String.valueOf and 元 is appended with no separator.
        valueView.setText(new StringBuilder(String.valueOf(maturityItem.getTotalassert())).append("元").toString());
        redeemView.setText(maturityItem.getSellamount());
        buttonView.setText(maturityItem.getOperate());
        // A disabled view does not fire clicks, so a listener left on a recycled button cannot run
        // while opavailable is zero or less.
        if (maturityItem.getOpavailable() > 0) {
            buttonView.setEnabled(true);
            // A new listener on every bind captures this row's item, so a recycled button acts on
            // the item it now shows.
            buttonView.setOnClickListener(new HoldingPropertyClickListener(this, maturityItem));
        } else {
            buttonView.setEnabled(false);
        }
        return convertView;
    }
}
