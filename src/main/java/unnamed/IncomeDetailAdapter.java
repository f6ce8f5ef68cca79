/*
 * Backs the income-detail list, where each row is an Object array. Row 0 holds the accumulated
 * total in slot 0. Every later row holds a yyyyMMdd date string in slot 0 and a Double amount in
 * slot 1. getView fills a cached pair of text views and colours the amount red when it is above
 * zero.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvivik.ylb.R;

import java.util.List;

public final class IncomeDetailAdapter extends BaseAdapter
{
	Context context;

	LayoutInflater inflater;

	/**
	 * The list is held by reference, not copied, so changes the caller makes show up on the next
	 * getCount/getView pass.
	 */
	private List<Object[]> items;

	public IncomeDetailAdapter(Context context, List<Object[]> items)
	{
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final int getViewTypeCount()
	{
		// Both row kinds use one layout, but the two view types keep the adapter from recycling a
		// total row, with its enlarged text size, into a daily row.
		return 2;
	}

	// The first row shows the total, every other row one day's income
	@Override
	public final int getItemViewType(int position)
	{
		return (position == 0)?0:1;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		IncomeDetailViewHolder holder = null;
		// A new row is inflated only when there is no recycled view; the holder stored as its tag
		// saves the two findViewById lookups on every later reuse.
		if (convertView == null)
		{
			holder = new IncomeDetailViewHolder(this);
			convertView = inflater.inflate(R.layout.ylb_income_detail_list_item, null);
			holder.dateText = (TextView) convertView.findViewById(R.id.income_detail_item_date);
			holder.contentText = (TextView) convertView.findViewById(R.id.income_detail_item_content);
			convertView.setTag(holder);
		}
		else
		{
			holder = (IncomeDetailViewHolder) convertView.getTag();
		}

		Resources res = this.context.getResources();
		Object[] item = this.items.get(position);
		if (getItemViewType(position) == 0)
		{
			holder.dateText.setText("累计收益(元)");
			// The total is taken through String.valueOf, so any slot-0 value whose string form
			// parses as a number works here.
			holder.contentText.setText(DisplayUtils.formatSignedTwoDecimals(String.valueOf((item[0]))));
			holder.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.text_size_28));

			// Zero and negative totals both fall to the normal black colour; only a strictly
			// positive total is red.
			if (Double.valueOf(String.valueOf((item[0]))) > 0.0D)
				holder.contentText.setTextColor(res.getColor(R.color.font_red_d83f2b));
			else
				holder.contentText.setTextColor(res.getColor(R.color.font_black_normal));
		}
		else
		{
			// An eight-digit yyyyMMdd date is reshaped into the dashed yyyy-MM-dd form for
			// display.
			holder.dateText.setText(DateUtils.convertDateFormat((String) item[0], "yyyyMMdd", "yyyy-MM-dd"));
			holder.contentText.setText(DisplayUtils.formatSignedTwoDecimals((Double) item[1]));

			// This cast assumes slot 1 of a daily row is always a Double; any other type throws
			// here.
			if ((Double) item[1] > 0.0D)
				holder.contentText.setTextColor(res.getColor(R.color.font_red_d83f2b));
			else {
				holder.contentText.setTextColor(res.getColor(R.color.font_black_normal));
			}
		}
		return convertView;
	}
}
