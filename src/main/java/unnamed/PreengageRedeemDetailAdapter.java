/*
 * Lists pending presale redemptions. A view holder stored in each row's tag lets recycled rows
 * skip the view lookups. Each row shows the open date, business date, amount, the bank card or a
 * fixed label, and a stop control. A click on the stop control starts cancelling that item through
 * the detail activity's password dialog.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.PreengageRedeemDetailActivity;

import java.util.List;

public final class PreengageRedeemDetailAdapter extends BaseAdapter {
    final PreengageRedeemDetailActivity activity;
    Context context;
    LayoutInflater inflater;
    /**
     * Taken from the constructor as a raw list; its elements are read as PreSellItem when rows are
     * bound.
     */
    List<PreSellItem> items;

    public PreengageRedeemDetailAdapter(PreengageRedeemDetailActivity activity, Context context, List items) {
        this.activity = activity;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PreengageRedeemDetailViewHolder holder;
        if(convertView == null) {
            // The holder is filled once per inflated row and saved in the tag; the else branch
            // relies on every row from this adapter carrying that tag.
            holder = new PreengageRedeemDetailViewHolder(this);
            convertView = this.inflater.inflate(R.layout.ylb_preengage_redeem_list_item, null);
            holder.stateView = (TextView)convertView.findViewById(R.id.preengage_item_tv_state);
            holder.stateTipView = (TextView)convertView.findViewById(R.id.preengage_item_tv_state_tip);
            holder.valueView = (TextView)convertView.findViewById(R.id.preengage_item_tv_value);
            holder.cardView = (TextView)convertView.findViewById(R.id.preengage_item_tv_card);
            holder.stopView = (TextView)convertView.findViewById(R.id.preengage_item_tv_stop);
            convertView.setTag(holder);
        } else {
            holder = (PreengageRedeemDetailViewHolder)convertView.getTag();
        }

        PreSellItem item = this.items.get(position);
        holder.stateView.setText(this.context.getString(R.string.preengage_redeem_name, new Object[] {item.getOpendate()}));
        holder.stateTipView.setText(this.context.getString(R.string.preengage_redeem_tip, new Object[] {item.getBizdate()}));
        holder.valueView.setText(item.getSellamount());
        if(item.getBank() != null) {
            // The card line formats the bank short name and tail number. When a channel number
            // exists, the shared bank icon loader is set to that channel and draws into the card
            // view.
            holder.cardView.setText(this.context.getString(R.string.deposit_plan_card, new Object[] {item.getBank().getSname(), item.getBank().getTailno()}));
            if(item.getBank().getChannelno() != null) {
                PreengageRedeemDetailActivity.getBankIconLoader(this.activity).setChannel(item.getBank().getChannelno());
                PreengageRedeemDetailActivity.getBankIconLoader(this.activity).loadInto(holder.cardView);
            }
        } else {
            // Rows without a bank show a fixed label instead of card details.
            holder.cardView.setText("盈利宝");
        }

        // Recycled rows must be re-enabled for cancellable items
        holder.stopView.setEnabled(item.getCancancel() != 0);

        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // a click always acts on the item now shown.
        holder.stopView.setOnClickListener(new PreengageRedeemCancelListener(this, item));
        return convertView;
    }

}
