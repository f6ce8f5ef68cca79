/*
 * Backs the fund list of YinglibaoSelectActivity. It picks the row layout, the fields shown and
 * the click action by the activity's select type, read again on every getView call. Deposit rows
 * show rates and minimum purchase and open deposit for the fund. Withdraw rows show available
 * volume and use FundWithdrawClickListener. Type 2 rows show rates plus a check icon on the
 * selected position and report the tapped index. The selected index starts at 0 and changes only
 * through setSelected.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.YinglibaoSelectActivity;

import java.util.List;

public final class YinglibaoSelectAdapter extends BaseAdapter {
    final YinglibaoSelectActivity activity;
    Context context;
    LayoutInflater inflater;
    /**
     * The constructor's raw List is assigned unchecked. Its elements must be XjbFundInfo, or
     * getView throws ClassCastException.
     */
    private List<XjbFundInfo> items;

    public YinglibaoSelectAdapter(YinglibaoSelectActivity activity, Context context, List items) {
        super();
        this.activity = activity;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Only the type 2 layout reads this. setSelected calls notifyDataSetChanged, so the check icon
     * moves.
     */
    private int selected = 0;
    public final void setSelected(int pos) {
        selected = pos;
        notifyDataSetChanged();
    }


    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        YinglibaoViewHolder vh;
        final XjbFundInfo item;

        // The type is read again for each row. A recycled convertView carries the holder of the
        // layout it was built for, so the type must stay the same for the adapter's life.
        int type = YinglibaoSelectActivity.getSelectType(activity);
        // A type that matches no case returns convertView untouched, which is null for a fresh
        // row.
        switch (type) {
            case YinglibaoSelectActivity.PARAM_TYPE_DEPOSIT_FUND: {
                if (convertView == null) {
                    vh = new YinglibaoViewHolder(this);
                    convertView = inflater.inflate(R.layout.ylb_yinglibao_select_item, null);

                    vh.nameView = (TextView) convertView.findViewById(R.id.stockname);
                    vh.codeView = (TextView) convertView.findViewById(R.id.stockcode);
                    vh.day7RateView = (TextView) convertView.findViewById(R.id.day7profitrate);
                    vh.rateView = (TextView) convertView.findViewById(R.id.profitrate);
                    vh.minBuyView = (TextView) convertView.findViewById(R.id.min_buy);
                    vh.contentView = convertView.findViewById(R.id.content);

                    convertView.setTag(vh);
                } else {
                    vh = (YinglibaoViewHolder) convertView.getTag();
                }

                item = items.get(position);
                vh.nameView.setText(item.getFundname());
                vh.codeView.setText(item.getFundcode());
                // Rate strings are parsed with Double.valueOf, which throws NumberFormatException
                // on text that is not a number and NullPointerException on null.
                vh.day7RateView.setText(DisplayUtils.formatPercent(Double.valueOf(item.getDay7profitrate())));
                vh.rateView.setText(DisplayUtils.formatFourDecimals(Double.valueOf(item.getProfitrate())));
                vh.minBuyView.setText(DisplayUtils.formatTwoDecimals(Double.valueOf(item.getBuymin())));

                // A new listener is bound on every call, so a recycled row opens the fund at its
                // current position, not the one it was first built for.
                ItemClickListener listener = new ItemClickListener(this, item);
                vh.contentView.setOnClickListener(listener);
                break;
            }
            case YinglibaoSelectActivity.PARAM_TYPE_WITHDRAW_FUND:{
                if (convertView == null) {
                    vh = new YinglibaoViewHolder(this);
                    convertView = inflater.inflate(R.layout.ylb_yinglibao_select_item2, null);

                    vh.nameView = (TextView) convertView.findViewById(R.id.stockname);
                    vh.codeView = (TextView) convertView.findViewById(R.id.stockcode);
                    vh.balanceView = (TextView) convertView.findViewById(R.id.balance);
                    vh.contentView = convertView.findViewById(R.id.content);

                    convertView.setTag(vh);
                } else {
                    vh = (YinglibaoViewHolder) convertView.getTag();
                }

                item = items.get(position);
                vh.nameView.setText(item.getFundname());
                vh.codeView.setText(item.getFundcode());
                // Available volume uses the same two-decimal format as the deposit minimum.
                vh.balanceView.setText(DisplayUtils.formatTwoDecimals(Double.valueOf(item.getAvailablevol())));

                FundWithdrawClickListener listener = new FundWithdrawClickListener(this, item);
                vh.contentView.setOnClickListener(listener);
                break;
            }
            case 2:{
                if (convertView == null) {
                    vh = new YinglibaoViewHolder(this);
                    convertView = inflater.inflate(R.layout.ylb_yinglibao_select_item3, null);

                    vh.nameView = (TextView) convertView.findViewById(R.id.stockname);
                    vh.day7RateView = (TextView) convertView.findViewById(R.id.day7profitrate);
                    vh.rateView = (TextView) convertView.findViewById(R.id.profitrate);
                    vh.checkIcon = (ImageView) convertView.findViewById(R.id.yinglibao_select_iv_right);
                    vh.contentView = convertView.findViewById(R.id.content);

                    convertView.setTag(vh);
                } else {
                    vh = (YinglibaoViewHolder) convertView.getTag();
                }

                item = items.get(position);
                vh.nameView.setText(item.getFundname());
                vh.day7RateView.setText(DisplayUtils.formatPercent(Double.valueOf(item.getDay7profitrate())));
                vh.rateView.setText(DisplayUtils.formatFourDecimals(Double.valueOf(item.getProfitrate())));
                // Example: after setSelected(2), only row 2 shows the check icon, and every other
                // row hides it with GONE.
                if (position == selected) {
                    vh.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    vh.checkIcon.setVisibility(View.GONE);
                }

                // The listener captures the position, not the item, so it reports an index into
                // the activity's list.
                PositionClickListener listener = new PositionClickListener(this, position);
                vh.contentView.setOnClickListener(listener);
                break;
            }
        }

        return convertView;
    }
}
