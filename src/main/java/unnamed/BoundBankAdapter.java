/*
 * Feeds a ListView with one row per QuickPayChannel from the list BoundBankFragment hands in.
 * getView reuses a recycled row through the BoundBankViewHolder kept in its tag. It then fills in
 * the bank name, an icon looked up in the fragment's bankIcons map by channel number, a formatted
 * limits line and an opening tip. The adapter keeps the caller's list reference, and every read
 * goes through it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvivik.ylb.R;

import java.util.List;
import java.util.Map;

public final class BoundBankAdapter extends BaseAdapter {
    Context context;
    final BoundBankFragment owner;
    LayoutInflater inflater;
    /**
     * getCount, getItem and getView all index this one list, so row positions match list
     * positions.
     */
    private List<QuickPayChannel> channels;

    public BoundBankAdapter(BoundBankFragment boundBankFragment, Context context, List channels) {
        this.owner = boundBankFragment;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.channels = channels;
    }

    @Override
    public final int getCount() {
        return this.channels.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.channels.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, because the channels have no key of their own here.
        return (long) position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        BoundBankViewHolder boundBankViewHolder;
        QuickPayChannel quickPayChannel = this.channels.get(position);
        // A null view means there is no recycled row. One is inflated, its three text views are
        // looked up once and kept in the tag, so later reuse skips findViewById.
        if (view == null) {
            boundBankViewHolder = new BoundBankViewHolder(this);
            view = this.inflater.inflate(R.layout.ylb_fragment_boundbank_item, null);
            boundBankViewHolder.nameView = (TextView) view.findViewById(R.id.tv_bound_bank_name);
            boundBankViewHolder.priceView = (TextView) view.findViewById(R.id.tv_bound_bank_price);
            boundBankViewHolder.tipView = (TextView) view.findViewById(R.id.tv_bound_bank_tishi);
            view.setTag(boundBankViewHolder);
        } else {
            boundBankViewHolder = (BoundBankViewHolder) view.getTag();
        }
        boundBankViewHolder.nameView.setText(quickPayChannel.getSname());
        String channelno = quickPayChannel.getChannelno();
        // Sets the left drawable from the entry whose key equals the channel number. If no key
        // matches, the row shows no icon (a recycled row drops the one it had).
        boundBankViewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        for (Map.Entry entry : this.owner.bankIcons.entrySet()) {
            // At most one entry can match, because HashMap keys are unique.
            if (channelno.equals(entry.getKey())) {
                boundBankViewHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(((Integer) entry.getValue()).intValue(), 0, 0, 0);
            }
        }
        double singlemoneymax = quickPayChannel.getSinglemoneymax();
        double quickdaymoney = quickPayChannel.getQuickdaymoney();
        String quickopentips = quickPayChannel.getQuickopentips();
        // The string resource is a format that takes two doubles, filled in order with the
        // single-payment cap and the daily quick-pay amount. For example, 5000.0 and 20000.0 fill
        // the first and second placeholders.
        boundBankViewHolder.priceView.setText(String.format(owner.getString(R.string.bound_bank_price), new Object[]{Double.valueOf(singlemoneymax), Double.valueOf(quickdaymoney)}));
        boundBankViewHolder.tipView.setText(quickopentips);
        return view;
    }
}
