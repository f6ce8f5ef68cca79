/*
 * Supplies the rows of DateSelectActivity's list of date strings. The selected row shows an icon,
 * and each row gets a click listener that carries its position. Rows are recycled through a
 * DateSelectViewHolder stored as the view tag.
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
import com.zenvivik.ylb.activity.DateSelectActivity;

import java.util.List;

/**
 * <p/>
 * 日期选取适配器
 */

public final class DateSelectAdapter extends BaseAdapter {

    /**
     * The list reference is stored as given. getView reads its items as Strings, so it must hold
     * only Strings.
     */
    public DateSelectAdapter(DateSelectActivity activity, Context context, List list) {
        super();
        this.activity = activity;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        items = list;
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
        // The position doubles as the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    @SuppressWarnings("all")
    public View getView(int position, View view, ViewGroup viewgroup) {

        DateSelectViewHolder dateSelectViewHolder;
        // A null view means a fresh row: inflate it, find its three views once and store the
        // holder as the tag. Recycled rows reuse that tag.
        if (view == null) {
            dateSelectViewHolder = new DateSelectViewHolder(this);
            view = inflater.inflate(R.layout.ylb_date_select_list_item, null);
            dateSelectViewHolder.text = (TextView) view.findViewById(R.id.date_select_item_tv_content);
            dateSelectViewHolder.icon = (ImageView) view.findViewById(R.id.date_select_item_iv_right);
            dateSelectViewHolder.item = view.findViewById(R.id.date_select_item_ly_item);
            view.setTag(dateSelectViewHolder);
        } else {
            dateSelectViewHolder = (DateSelectViewHolder) view.getTag();
        }
        // INVISIBLE, unlike GONE, keeps the icon's layout space, so the text stays in the same
        // place on selected and unselected rows.
        if (DateSelectActivity.getSelectedIndex(activity) == position) {
            dateSelectViewHolder.icon.setVisibility(View.VISIBLE);
        } else {
            dateSelectViewHolder.icon.setVisibility(View.INVISIBLE);
        }
        // A new listener is set on every bind because a recycled row may now stand for a different
        // position.
        dateSelectViewHolder.item.setOnClickListener(new DateSelectItemClickListener(this, position));
        dateSelectViewHolder.text.setText(items.get(position));
        return view;
    }

    Context context;
    final DateSelectActivity activity;
    LayoutInflater inflater;
    private List<String> items;
}
