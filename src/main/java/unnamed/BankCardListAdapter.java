/*
 * Binds a list of BankCard objects to ylb_bank_card_list_item rows, showing the bank name, card
 * tail, status, daily limit and custel number. The adapter keeps the list reference it was given
 * and indexes it by position. Each row's title icon first comes from the activity's bank id map
 * when the channel number matches a key. The card's own bankicon is then applied, or, when it has
 * none, the activity's logo loader is pointed at the title.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BankCardActivity;

import java.util.List;
import java.util.Map;

public final class BankCardListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    private List<BankCard> cards;
    final BankCardActivity activity;

    public BankCardListAdapter(BankCardActivity bankCardActivity, Context cx, List<BankCard> bankCards) {
        activity = bankCardActivity;
        context = cx;
        inflater = LayoutInflater.from(context);
        this.cards = bankCards;
    }

    @Override
    public final int getCount() {
        return this.cards.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.cards.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        BankItemHolder holder;
        // With no recycled row, one is inflated and its five text views are cached in a holder
        // stored as the view tag, so later binds skip findViewById.
        if (convertView == null) {
            holder = new BankItemHolder(this);
            convertView = inflater.inflate(R.layout.ylb_bank_card_list_item, null);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.bank_card_tv_name);
            holder.subtitleView = (TextView) convertView
                    .findViewById(R.id.bank_card_tv_cardno);
            holder.stateView = (TextView) convertView
                    .findViewById(R.id.bank_card_tv_state);
            holder.limitView = (TextView) convertView
                    .findViewById(R.id.bank_card_tv_limit);
            holder.tipView = (TextView) convertView
                    .findViewById(R.id.bank_card_tv_custel);
            convertView.setTag(holder);
        } else {
            holder = (BankItemHolder) convertView.getTag();
        }
        // Every field is rebound on each call, because a recycled row still shows the card it held
        // before.
        BankCard bankCard = cards.get(position);
        holder.titleView.setText(bankCard.getBankname());
        holder.subtitleView.setText(context.getString(R.string.card_no, bankCard.getTailno()));
        holder.stateView.setText(bankCard.getStatus());
        holder.limitView.setText(bankCard.getDaylimitwapper());
        holder.tipView.setText(context.getString(R.string.card_custel, bankCard.getCustel()));
        String channelNo = bankCard.getChannelno();

        // Map keys are unique, so at most one entry matches, and a null channel number matches
        // none.
        for (Map.Entry<String, Integer> entry : BankCardActivity.getBankIdMap(activity).entrySet()) {
            if (entry.getKey().equals(channelNo)) {
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(entry.getValue(),
                        0,
                        0,
                        0);
            }
        }

        // A fresh listener on each bind ties the tap to the card shown now, not the one the
        // recycled row held before.
        holder.tipView.setOnClickListener(new BankCardCallListener(this, bankCard));
        // This runs after the map loop, so a card's bankicon replaces the map drawable, and a card
        // with no channel number keeps whatever the loop set.
        if (bankCard.getChannelno() != null) {
            if (bankCard.getBankicon() == null) {
                BankCardActivity.getBankLogoLoader(activity).setChannel(bankCard.getChannelno());
                BankCardActivity.getBankLogoLoader(activity).loadInto(holder.titleView);
            } else {
                // setCompoundDrawables uses the drawable's bounds as they stand, so they are fixed
                // here at 32 by 32 pixels.
                bankCard.getBankicon().setBounds(0, 0, 32, 32);
                holder.titleView
                        .setCompoundDrawables(bankCard.getBankicon(), null, null, null);
            }

        }
        return convertView;

    }

}
