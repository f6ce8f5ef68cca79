package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BankSelectActivity;

import java.util.List;

public final class BankSelectAdapter
	extends BaseAdapter
{
	final BankSelectActivity activity;
	Context context;

	private List<BuyOrderInfo> items;
	LayoutInflater inflater;

	public BankSelectAdapter(BankSelectActivity act, Context paramContext, List<BuyOrderInfo> paramList)
	{
		activity = act;
		context = paramContext;
		inflater = LayoutInflater.from(context);
		items = paramList;
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	/**
	 * Rows are recycled through the tag holder. Every view state set below must be set on both
	 * branches of its condition, or a reused row keeps the previous item's state.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup paramViewGroup)
	{
		BankItemViewHolder holder;
		BuyOrderInfo info2 = items.get(position);

		if (convertView == null)
		{
			holder = new BankItemViewHolder(this);
			convertView = inflater.inflate(R.layout.ylb_bank_select_list_item, null);
			holder.topLayout = convertView.findViewById(R.id.bank_select_item_ly_top);
			holder.centerLayout = convertView.findViewById(R.id.bank_select_ly_center);
			holder.nameView = (TextView) convertView.findViewById(R.id.bank_select_item_tv_name);
			holder.limitView = (TextView) convertView.findViewById(R.id.bank_select_item_tv_limit);
			holder.tipView = (TextView) convertView.findViewById(R.id.bank_select_item_tv_tip);
			holder.buyMsgView = (TextView) convertView.findViewById(R.id.bank_select_item_tv_buyMsg);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.bank_select_item_iv_right);
			holder.needBankCardLayout = (LinearLayout) convertView.findViewById(R.id.tv_cunkuan_need_bank_card);
			convertView.setTag(holder);
		} else
			holder = (BankItemViewHolder) convertView.getTag();

		// Only a tip equal to this one fixed text shows the top row. A null tip or any other tip
		// hides it.
		if ((info2.getTip() != null) && (info2.getTip().equals("盈利宝资产互转")))
		{
			holder.tipView.setText(info2.getTip());
			holder.topLayout.setVisibility(View.VISIBLE);
		} else
			holder.topLayout.setVisibility(View.GONE);

		// The arrow marks only the row whose position matches the activity's selected index.
		if (position == BankSelectActivity.getSelectedIndex(activity))
			holder.arrowView.setVisibility(View.VISIBLE);
		else
			holder.arrowView.setVisibility(View.GONE);

		// The drawable is cleared first. Otherwise rows without a channel number would keep the
		// icon this view last showed.
		holder.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		if ((info2.getBank() != null) && (info2.getBank().getChannelno() != null))
		{
			// The helper is shared by all rows, so its channel number is set right before each
			// apply.
			BankSelectActivity.getBankLogoLoader(activity).setChannel(info2.getBank().getChannelno());
			BankSelectActivity.getBankLogoLoader(activity).loadInto(holder.nameView);
		}
		holder.nameView.setText(info2.getMethodname());
		holder.limitView.setText(info2.getMessage());
		// A new listener is made on every bind so it captures this row's current position and
		// item.
		holder.centerLayout.setOnClickListener(new BankItemClickListener(this, position, info2));
		
		// A non-empty buy message disables clicks on the row. An empty one re-enables it and
		// clears the old text.
		if (!StringUtils.isEmpty(info2.getBuymessage()))
		{
			holder.buyMsgView.setText(info2.getBuymessage());
			holder.centerLayout.setEnabled(false);
		} else
		{
			holder.centerLayout.setEnabled(true);
			holder.buyMsgView.setText("");
		}

		return convertView;
	}

}
