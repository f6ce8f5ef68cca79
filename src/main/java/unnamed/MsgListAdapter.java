/*
 * Sectioned adapter for notification groups. Each group supplies a numeric section id from its
 * label, a header with its date, and a row with day, weekday and one or more message texts. Rows
 * and headers recycle through holders stored in the view tag. getItemView rebuilds the text stack
 * every time because a recycled row may still carry another group's extra TextViews.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvivik.ylb.R;

import java.util.List;

public final class MsgListAdapter extends SectionedAdapter<NotifyGroup> {

    final MsgFragment host;
    Context context;

    public MsgListAdapter(MsgFragment host, Context context, List<NotifyGroup> items) {
        super(items);
        this.host = host;
        this.context = context;
    }

    @Override
    protected final long getSectionId(int section) {
        // The label must parse as a long, or Long.valueOf throws NumberFormatException.
        return Long.valueOf(items.get(section).label);
    }

    @Override
    protected final View getItemView(int position, View convertView) {
        MsgItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.ylb_msg_list_item, null);
            holder = new MsgItemHolder(this);
            holder.dayView = (TextView)convertView.findViewById(R.id.msg_item_tv_day);
            holder.weekView = (TextView)convertView.findViewById(R.id.msg_item_tv_week);
            holder.contentLayout = (LinearLayout)convertView.findViewById(R.id.msg_item_ly_content);
            holder.contentView = (TextView)convertView.findViewById(R.id.msg_item_tv_content);
            convertView.setTag(holder);
        } else {
            holder = (MsgItemHolder)convertView.getTag();
        }
        
        NotifyGroup item = items.get(position);
        holder.dayView.setText(DateUtils.formatDate(item.date, "dd"));
        holder.weekView.setText(DateUtils.getWeekdayName(item.date));
        
        // Resets the row to the single contentView before this group's extra texts are added.
        holder.contentLayout.removeAllViews();
        holder.contentLayout.addView(holder.contentView);
        
        // Set content texts
        if (item.texts != null) {
            // A non-null texts list must hold at least one entry, since either index 0 or the last
            // index is read.
            if (item.texts.size() > 1) {
                // Earlier texts are inserted at index 0 in reverse, so they end up in list order
                // above contentView, which shows the last text. For [a, b, c], b is inserted
                // first, then a before it, and c goes into contentView.
                for (int i = item.texts.size() - 2; i >= 0; i--) {
                    TextView tv = new TextView(host.getActivity());
                    tv.setBackgroundResource(R.drawable.bg_bottom_edge_white);
                    // Text size in pixels, vertical padding and colors are copied from contentView
                    // so the added lines match it; horizontal padding is zero.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.contentView.getTextSize());
                    tv.setPadding(0, holder.contentView.getPaddingTop(), 0, holder.contentView.getPaddingBottom());
                    tv.setTextColor(holder.contentView.getTextColors());
                    tv.setText(item.texts.get(i));
                    holder.contentLayout.addView(tv, 0);
                }
                holder.contentView.setText(item.texts.get(item.texts.size() - 1));
            } else {
                holder.contentView.setText(item.texts.get(0));
            }
        }
        
        return convertView;
    }

    @Override
    protected final View getHeaderView(int position, View convertView) {
        MsgSectionHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.ylb_msg_list_item_section, null);
            holder = new MsgSectionHolder(this);
            holder.dateView = (TextView)convertView.findViewById(R.id.msg_item_tv_date);
            convertView.setTag(holder);
        } else {
            holder = (MsgSectionHolder)convertView.getTag();
        }

        NotifyGroup item = items.get(position);
        holder.dateView.setText(DateUtils.formatDisplayDate(item.date));
        return convertView;
    }

}
