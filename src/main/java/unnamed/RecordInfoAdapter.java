package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.RecordInfoActivity;

import java.util.List;

/**
 * Shows the key/value rows of one record. Rows are inflated fresh on every getView call, and each
 * row's icon is either drawn directly or handed to the activity's bank logo loader.
 */
public final class RecordInfoAdapter extends BaseAdapter {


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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		convertView = LayoutInflater.from(context).inflate(
				R.layout.ylb_record_info_list_item, null);

		TextView tvLable = (TextView) convertView
				.findViewById(R.id.record_info_item_lable);
		TextView tvValue = (TextView) convertView
				.findViewById(R.id.record_info_item_content);

		// Throws IndexOutOfBoundsException if position is outside the items list.
		RecordItem item = items.get(position);
		
		// Rows without an icon skip this block and show text only.
		if(item.getIcon() != null){
			
			// icon not loaded yet: let the helper load it into the value view
			if(item.getIconDrawable() == null){
				RecordInfoActivity.getBankLogoLoader(activity).setChannel(item.getIcon());
				RecordInfoActivity.getBankLogoLoader(activity).loadInto(tvValue);
			}
			else
			{
				// An icon drawable has no size until setBounds is called, so it must be bounded
				// before setCompoundDrawables or it will not show.
				int w = 32, h = 32;
				item.getIconDrawable().setBounds(0, 0, w, h);
				Drawable drawable = item.getIconDrawable();
				tvValue.setCompoundDrawables(drawable, null, null, null);
			}
		}
		
		tvLable.setText(item.getKey());
		tvValue.setText(item.getValue());

		return convertView;
	}
	
	final RecordInfoActivity activity;
	Context context;
	List<RecordItem> items;

	public RecordInfoAdapter(RecordInfoActivity activity, Context context, List items)
	{
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
	}
}
