/*
 * Fills fund manager list rows. A row is inflated only when no recycled row is supplied; then the
 * name with post status, the tenure dates, the resume and a gender-based head icon are set from
 * the manager at that position.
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

import java.util.List;

public final class ManagerListAdapter extends BaseAdapter {
    /**
     * Indexed by post status: 1 shows "现任" (current), 2 shows "曾任" (former), and 0 shows nothing
     * inside the brackets.
     */
    private String[] statusNames = new String[] {"", "现任", "曾任"};
    Context context;
    List<FundManager> items;
    LayoutInflater inflater;

    public ManagerListAdapter(Context context, List<FundManager> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long)position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            // Inflated with a null parent, so the list does not supply layout parameters to the
            // item root.
            convertView = this.inflater.inflate(R.layout.ylb_manager_list_item, null);
        }

        TextView nameView = (TextView)convertView.findViewById(R.id.manager_item_name);
        TextView dateView = (TextView)convertView.findViewById(R.id.manager_item_date);
        TextView contentView = (TextView)convertView.findViewById(R.id.manager_item_content);
        ImageView headView = (ImageView)convertView.findViewById(R.id.manager_item_head);
        FundManager manager = this.items.get(position);
        // Two spaces come before the bracketed status, for example "Name  (现任)" for status 1.
        nameView.setText(manager.getName() + "  (" + this.statusNames[manager.getPoststatus()] + ")");
        dateView.setText(this.context.getString(R.string.product_base_info_manager_date, new Object[] {manager.getFrom(), manager.getTo()}));
        contentView.setText(manager.getResume());
        // Only gender 1 picks the male icon; every other value shows the female one.
        if(manager.getGender() == 1) {
            headView.setImageResource(R.drawable.icon_man);
        } else {
            headView.setImageResource(R.drawable.icon_woman);
        }

        return convertView;
    }
}
