/*
 * Builds one row per held product for the wealth-management list, choosing fields by the
 * activity's licai type. Type 0 rows read MoneyItem values; type 1 and every other type read
 * FundItem values, and types other than 0 and 1 show market value and floating profit instead of
 * held assets and accumulated income. Each bind writes the row's fund code into the tags of its
 * four clickable views and attaches a FundItemClickListener, which reads those tags back to open
 * detail, buy or redeem flows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.PropertyLiCaiActivity;

import java.util.List;

/**
 * T is unchecked: getView casts each item to MoneyItem or FundItem by licai type, so the list must
 * match the activity's current type or binding throws ClassCastException.
 */
public final class FundListAdapter<T> extends BaseAdapter {

    public FundListAdapter(PropertyLiCaiActivity activity, Context context, List<T> items) {
        this.activity = activity;

        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FundItemViewHolder holder;
        // Rows are recycled: a new view is inflated and its subviews cached in a holder only when
        // none is supplied; otherwise the holder comes back from the view's tag.
        if (convertView == null) {
            holder = new FundItemViewHolder(this);
            // Inflated without a parent, so layout params declared on the item's root are not
            // applied.
            convertView = inflater.inflate(R.layout.ylb_property_licai_list_item, null);
            holder.fundName = (TextView) convertView.findViewById(R.id.property_list_item_tv_fundname);
            holder.fundCode = (TextView) convertView.findViewById(R.id.property_list_item_tv_fundcode);
            holder.asset = ((TextView) convertView.findViewById(R.id.property_list_item_tv_asset));
            holder.profit = ((TextView) convertView.findViewById(R.id.property_list_item_tv_profit));
            holder.assetLabel = ((TextView) convertView.findViewById(R.id.property_list_item_tv_asset_lable));
            holder.profitLabel = ((TextView) convertView.findViewById(R.id.property_list_item_tv_profit_lable));
            holder.dueTip = ((TextView) convertView.findViewById(R.id.property_list_item_tv_duetip));
            holder.dueProfit = ((TextView) convertView.findViewById(R.id.property_list_item_tv_dueProfit));
            holder.sell = ((TextView) convertView.findViewById(R.id.property_list_item_tv_sell));
            holder.buy = ((TextView) convertView.findViewById(R.id.property_list_item_tv_buy));
            holder.holding = ((LinearLayout) convertView.findViewById(R.id.property_list_item_ly_holding));
            convertView.setTag(holder);
        } else {
            holder = (FundItemViewHolder) convertView.getTag();
        }
        boolean canBuy = true;
        boolean canSell = true;
        String statusdesc = null;
        // Both due views are hidden first because a recycled row may have shown either; only the
        // type 0 branch turns one back on.
        holder.dueTip.setVisibility(View.GONE);
        holder.dueProfit.setVisibility(View.GONE);
        if (PropertyLiCaiActivity.getLicaiType(activity) == 0) {
            MoneyItem item = (MoneyItem) items.get(position);
            holder.fundName.setText(item.getFundname());
            // currentFundCode is a shared field overwritten on every bind, so it only holds the
            // code of the most recently bound row.
            currentFundCode = item.getFundcode();
            holder.fundCode.setText(item.getFundcode());
            holder.asset.setText(item.getFundvolbalance());
            holder.profit.setText(DisplayUtils.formatSignedTwoDecimals(item.getSumincome()));
            holder.profit.setTextColor(DisplayUtils.colorForChange(item.getSumincome()));
            holder.assetLabel.setText("持有资产(元)");
            holder.profitLabel.setText("累计收益(元)");
            // Only a flag value of exactly 1 counts as allowed; 0, 2 or any other value disables
            // buying, and the same rule applies to selling below.
            canBuy = item.getCanbuy() == 1;
            canSell = item.getCansell() == 1;
            statusdesc = item.getStatusdesc();
            // Tagging all four clickable views lets the shared listener tell which fund a tap
            // belongs to without knowing the position.
            holder.dueProfit.setTag(currentFundCode);
            holder.holding.setTag(currentFundCode);
            holder.buy.setTag(currentFundCode);
            holder.sell.setTag(currentFundCode);
            // A positive amount shows the due-today tip with the amount formatted by
            // formatTwoDecimals; with 0 or less the due-profit link shows instead, so exactly one
            // of the two is visible on money rows.
            if (item.getAvaibleassert() > 0) {
                holder.dueTip.setVisibility(View.VISIBLE);
                holder.dueTip.setText(this.context.getString(R.string.property_licai_due_today,
                        DisplayUtils.formatTwoDecimals(item.getAvaibleassert())));
            } else {
                holder.dueProfit.setVisibility(View.VISIBLE);
            }
        } else if (PropertyLiCaiActivity.getLicaiType(activity) == 1) {
            FundItem item = (FundItem) items.get(position);
            holder.fundName.setText(item.getFundname());
            currentFundCode = item.getFundcode();
            holder.fundCode.setText(item.getFundcode());
            holder.asset.setText(item.getFundvolbalance());
            holder.profit.setText(DisplayUtils.formatSignedTwoDecimals(item.getAddincome()));
            holder.profit.setTextColor(DisplayUtils.colorForChange(item.getAddincome()));
            holder.assetLabel.setText("持有资产(元)");
            holder.profitLabel.setText("累计收益(元)");
            canBuy = item.getCanbuy() == 1;
            canSell = item.getCansell() == 1;
            statusdesc = item.getStatusdesc();
            holder.dueProfit.setTag(currentFundCode);
            holder.holding.setTag(currentFundCode);
            holder.buy.setTag(currentFundCode);
            holder.sell.setTag(currentFundCode);
        } else {
            FundItem item = (FundItem) items.get(position);
            holder.fundName.setText(item.getFundname());
            currentFundCode = item.getFundcode();
            holder.fundCode.setText(item.getFundcode());
            holder.asset.setText(item.getFundmarketvalue());
            holder.profit.setText(DisplayUtils.formatSignedTwoDecimals(item.getAddincome()));
            holder.profit.setTextColor(DisplayUtils.colorForChange(item.getAddincome()));
            holder.assetLabel.setText("参考市值(元)");
            holder.profitLabel.setText("浮动盈亏(元)");
            canBuy = item.getCanbuy() == 1;
            canSell = item.getCansell() == 1;
            statusdesc = item.getStatusdesc();
            holder.dueProfit.setTag(currentFundCode);
            holder.holding.setTag(currentFundCode);
            holder.buy.setTag(currentFundCode);
            holder.sell.setTag(currentFundCode);
        }
        // A row that can't be bought keeps its buy button visible but disabled, with the status
        // description as its text; a buyable row (maybe recycled from such a row) gets 买入 back.
        if (canBuy) {
            holder.buy.setVisibility(View.VISIBLE);
            holder.buy.setEnabled(true);
            holder.buy.setText("买入");
        } else {
            holder.buy.setVisibility(View.VISIBLE);
            holder.buy.setEnabled(false);
            holder.buy.setText(statusdesc);
        }
        if (canSell) {
            holder.sell.setVisibility(View.VISIBLE);
        } else {
            // An unsellable row hides its sell button entirely, unlike buy, which stays visible
            // but disabled.
            holder.sell.setVisibility(View.GONE);
        }
        // A new listener is made on every bind; it needs no row state since the fund code travels
        // in each view's tag.
        final FundItemClickListener listener = new FundItemClickListener(this);
        holder.dueProfit.setOnClickListener(listener);
        holder.holding.setOnClickListener(listener);
        holder.buy.setOnClickListener(listener);
        holder.sell.setOnClickListener(listener);
        return convertView;
    }

    Context context;
    LayoutInflater inflater;
    List<T> items;
    String currentFundCode;
    /**
     * Queried on each bind for the licai type and reached by the click listener through its
     * adapter reference.
     */
    final PropertyLiCaiActivity activity;
}
