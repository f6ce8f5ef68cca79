/*
 * Lists Region entries for a city picker, showing each row's simplename, or its regionname when
 * simplename is empty. The highlighted row comes from the "city_last_item" int in the "citystyle"
 * preferences, read on each getView call. -1 matches no row.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvivik.ylb.R;

import java.util.List;

@SuppressLint("ResourceAsColor") public final class CityAdapter extends BaseAdapter
{
	private Context context;
	private List<Region> cities;
	private int selected = 0;
	private LayoutInflater inflater;

	public CityAdapter(Context context, List<Region> cities) 
	{
        this.context = context;
		this.cities = cities;
		this.inflater = LayoutInflater.from(context);
    }  

	public final int getCount() {  
        return cities.size();
    }  

    public final Object getItem(int position) {  
        return cities.get(position);
    }  

    public final long getItemId(int position) {  
        return position;
    }  

    public final View getView(final int position, View convertView, ViewGroup parent) 
    {  
    	CityViewHolder vh;
    	
    	// Preferences are read for each row rather than once, so a newly stored index shows on the
    	// next redraw without rebuilding the adapter.
    	SharedPreferences preferences = context.getSharedPreferences("citystyle",context.MODE_PRIVATE);
    	int lastPsition = preferences.getInt("city_last_item", -1);
        
    	if (convertView == null) 
    	{ 
    		vh = new CityViewHolder(this);
    		convertView = inflater.inflate(R.layout.ylb_fragment_bankplace_city_item, null);
    		vh.nameView = (TextView) convertView.findViewById(R.id.tv_provence_items);
    		// The white background is set only when a row view is first created, and reused rows
    		// keep it.
    		vh.nameView.setBackgroundResource(R.color.font_white_normal);
    		convertView.setTag(vh);
    	}
    	else
    	{
    		vh = (CityViewHolder) convertView.getTag();
    	}
    	
    	int viewId = convertView.getId();

    	if(viewId == 0x01){
    		vh.nameView.setTextColor(context.getResources().getColor(R.color.red));
			}
		
        Region city = cities.get(position);

		if (TextUtils.isEmpty(city.getSimplename())) {
			vh.nameView.setText(city.getRegionname());
		} else {
			vh.nameView.setText(city.getSimplename());
		}
    	
        // Example: with city_last_item 3, row 3 is drawn red and every other row gets the list
        // colour. This last colour replaces any text colour set above.
        if(lastPsition==position){
        	vh.nameView.setTextColor(context.getResources().getColor(R.color.red));
        }else{
        	vh.nameView.setTextColor(context.getResources().getColor(R.color.city_clickto_list));
        }
        
        return convertView;  
    }
}
