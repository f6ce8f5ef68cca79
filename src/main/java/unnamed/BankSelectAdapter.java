/*
 * Backs the bank-select list, where each BuyOrderInfo in the given list becomes one row showing
 * the method name, the message, an optional tip header and a logo. Rows reuse their views through
 * BankItemViewHolder tags. Each row reads the selected index and the logo loader from
 * BankSelectActivity. Row clicks go back to that activity through BankItemClickListener.
 */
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

	/**
	 * The list is held as given and not copied, so the count and the items follow any change to
	 * it.
	 */
	private List<BuyOrderInfo> items;
	LayoutInflater inflater;

	public BankSelectAdapter(BankSelectActivity act, Context ctx, List<BuyOrderInfo> infoList)
	{
		activity = act;
		context = ctx;
		inflater = LayoutInflater.from(context);
		items = infoList;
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
		// The position doubles as the id, so ids stay stable only while the list order stays the
		// same.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		BankItemViewHolder holder;
		BuyOrderInfo info = items.get(position);

		// Only a fresh row is inflated and has its views looked up; a recycled row gets its holder
		// from the tag set below.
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

		// The tip header shows only for that one exact tip text. Any other tip, or a null tip,
		// hides it.
		if ((info.getTip() != null) && (info.getTip().equals("盈利宝资产互转")))
		{
			holder.tipView.setText(info.getTip());
			holder.topLayout.setVisibility(View.VISIBLE);
		} else
			holder.topLayout.setVisibility(View.GONE);

		// Only the selected row shows the arrow. Every row sets the visibility either way, so a
		// recycled row doesn't keep an old arrow.
		if (position == BankSelectActivity.getSelectedIndex(activity))
			holder.arrowView.setVisibility(View.VISIBLE);
		else
			holder.arrowView.setVisibility(View.GONE);

		// Clears any logo left on a recycled row before an optional new one is loaded.
		holder.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		if ((info.getBank() != null) && (info.getBank().getChannelno() != null))
		{
			// One loader is shared by all rows, and its channel is set just before loading. These
			// two calls must therefore stay together.
			BankSelectActivity.getBankLogoLoader(activity).setChannel(info.getBank().getChannelno());
			BankSelectActivity.getBankLogoLoader(activity).loadInto(holder.nameView);
		}
		holder.nameView.setText(info.getMethodname());
		holder.limitView.setText(info.getMessage());
		// A new listener is made on each bind so that the click carries this row's position and
		// item.
		holder.centerLayout.setOnClickListener(new BankItemClickListener(this, position, info));
		
		// A non-empty buy message both shows the message and disables the row. An empty one
		// re-enables the row and clears the text.
		if (!StringUtils.isEmpty(info.getBuymessage()))
		{
			holder.buyMsgView.setText(info.getBuymessage());
			holder.centerLayout.setEnabled(false);
		} else
		{
			holder.centerLayout.setEnabled(true);
			holder.buyMsgView.setText("");
		}

		return convertView;
	}

}
