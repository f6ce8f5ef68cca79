/*
 * Supplies SectionedAdapter with a section id for each trade item, a row view and a date header
 * view. Items whose date strings are equal get the same id. Both views reuse convertView and keep
 * a holder in its tag, so each inflated view runs its findViewById lookups only once.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.TradeRecordActivity;

import java.util.List;

public final class TradeRecordAdapter extends SectionedAdapter<TradeRecordItem>{

	@Override
	protected long getSectionId(int position) {
				
		// Dashes are stripped and the remaining digits are parsed as one long. A null date, or
		// text left with non-digit characters, throws.
		String strDate = items.get(position).date;
		strDate = strDate.replace("-", "");
		return Long.valueOf(strDate);
	}
	
	@Override
	protected View getItemView(int position, View convertView) {
		
		TradeRecordItemHolder holder = null;

		// Only a newly inflated row gets a holder; a recycled row brings the holder stored in its
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.ylb_trade_record_list_item, null);

			holder = new TradeRecordItemHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.trade_record_title);
			holder.state = (TextView) convertView.findViewById(R.id.trade_record_state);
			holder.amount = (TextView) convertView.findViewById(R.id.trade_record_amount);

			convertView.setTag(holder);
		} else {

			holder = (TradeRecordItemHolder) convertView.getTag();
		}

		TradeRecordItem item = items.get(position);

		holder.title.setText(item.title);
	
		// Visibility is reset first because a recycled row may have been hidden by an earlier item
		// that had no state.
		holder.state.setVisibility(View.VISIBLE);
		
		if(item.state == null || item.state.length() == 0)
			holder.state.setVisibility(View.GONE);
		else {
			holder.state.setText(item.state);
			
			// value is parsed only for rows that have a state, and a non-numeric value throws
			// NumberFormatException. A negative status paints the state red, and 0 or above paints
			// it gray.
			int status = Integer.valueOf(item.value);
			
			if(status >= 0){
				holder.state.setTextColor(context.getResources().getColor(R.color.font_gray_normal));
			}
			else {
				holder.state.setTextColor(context.getResources().getColor(R.color.font_red_d83f2b));
			}
		}
		holder.amount.setText(item.amount);
		
		return convertView;
	}



	@Override
	protected View getHeaderView(int position, View convertView) {
		
		TradeRecordSectionHolder holder;

		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.ylb_trade_record_list_item_section, null);

			holder = new TradeRecordSectionHolder(this);

			holder.date = (TextView) convertView.findViewById(R.id.trade_record_item_tv_date);
		
			convertView.setTag(holder);
		} else {
			holder = (TradeRecordSectionHolder) convertView.getTag();
		}

		// The header shows the date of the item at this position, which is the first item of its
		// section as the base adapter places headers.
		TradeRecordItem item = items.get(position);
		holder.date.setText(item.date);

		return convertView;
	}

	/**
	 * Held but not read by the adapter's own code.
	 */
	final TradeRecordActivity activity;
	Context context;

	public TradeRecordAdapter(TradeRecordActivity tradeRecordActivity, Context context,List list)
	{
		super(list);
		activity = tradeRecordActivity;
		this.context = context;
	}
}
