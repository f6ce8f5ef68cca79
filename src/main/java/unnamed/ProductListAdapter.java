/*
 * Adapts a list of MoneyFundItem to product rows showing name, buyer count, seven-day rate and
 * term. Rows recycle through a ProductItemHolder kept in the view tag. The list is held by
 * reference as passed in, and item ids are simply positions.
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

final class ProductListAdapter extends BaseAdapter {

    final ProductFragment fragment;

    private Context context;
    private List<MoneyFundItem> products;
    LayoutInflater inflater;

    /**
     * 基金产品列表适配器
     * @param ctx 上下文
     * @param products 基金产品列表
     */
    public ProductListAdapter(ProductFragment fragment, Context ctx, List<MoneyFundItem> products) {
        super();
        this.fragment = fragment;
        inflater = LayoutInflater.from(ctx);
        this.products = products;
        this.context = ctx;
    }

    @Override
    public final int getCount() {
        // ProductFragmentHandler builds this adapter only for a non-null list, which this size
        // call requires.
        return products.size();
    }

    @Override
    public final Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ProductItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ylb_product_list_item, null);
            holder = new ProductItemHolder(this);
            holder.nameView = (TextView)convertView.findViewById(R.id.product_list_item_tv_name);
            holder.typeView = (TextView)convertView.findViewById(R.id.product_list_item_tv_buytype);
            holder.numsView = (TextView)convertView.findViewById(R.id.product_list_item_tv_buynums);
            holder.rateView = (TextView)convertView.findViewById(R.id.product_list_item_tv_profitrate);
            convertView.setTag(holder);
        } else {
            holder = (ProductItemHolder)convertView.getTag();
        }

        MoneyFundItem product = products.get(position);
        holder.nameView.setText(product.getFundname());
        // The buyer count and the term go through formatted string resources, so their wording
        // lives in resources.
        holder.numsView.setText(context.getString(R.string.product_buy_nums, product.getBuynum()));
        // The rate is printed as stored with a percent sign appended; a value of 4.2 shows as
        // "4.2%".
        holder.rateView.setText(String.valueOf(product.getDay7profitrate()) + "%");

        // A positive productday shows a fixed term with that day count; zero or a negative value
        // shows the no-term text.
        if (product.getProductday() > 0) {
            holder.typeView.setText(context.getString(R.string.product_day_peroid, product.getProductday()));
        } else {
            holder.typeView.setText(context.getString(R.string.product_day_free));
        }
        return convertView;
    }

}
