/*
 * Lists Province names for a province picker. The highlighted row comes from the "last_item" int
 * in the "shengstyle" preferences, read on every getView call. That row gets a red tip and red
 * text on white, and other rows get grey text on the other colours. Each row has three TextViews
 * held in a ProvinceViewHolder tag.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvivik.ylb.R;

import java.util.List;

@SuppressLint("ResourceAsColor") public final class ProvinceAdapter extends BaseAdapter
{
 private Context context;
 private List<Province> provinces;
 private int selected = 0;
 private LayoutInflater inflater;
 
 public ProvinceAdapter(Context context, List<Province> provinces) 
 {
        this.context = context;
  this.provinces = provinces;
  this.inflater = LayoutInflater.from(context);
    }  

 public final int getCount() {  
        return provinces.size();
    }  

    public final Object getItem(int position) {  
        return provinces.get(position);
    }  

    public final long getItemId(int position) {  
        return position;
    }  

    public final View getView(final int position, View convertView, ViewGroup parent) 
    {  
     ProvinceViewHolder vh;
     
     SharedPreferences preferences = context.getSharedPreferences("shengstyle",Context.MODE_PRIVATE);
        // When nothing is stored this is -1, which matches no position, so no row is highlighted.
        int lastItem = preferences.getInt("last_item", -1);
        
     if (convertView == null) 
     { 
      vh = new ProvinceViewHolder(this);
      convertView = inflater.inflate(R.layout.ylb_fragment_bankplace_provence_item, null);
      vh.nameView = (TextView) convertView.findViewById(R.id.tv_provence_items);
      vh.tipView = (TextView) convertView.findViewById(R.id.tv_provence_items_tishi);
      vh.tipSecondView = (TextView) convertView.findViewById(R.id.tv_provence_items_tishi_second);
      convertView.setTag(vh);
     }
     else
     {
      vh = (ProvinceViewHolder) convertView.getTag();
     }

        Province province = provinces.get(position);
        
        // Visibility is reset on every bind because rows are reused through convertView.
        vh.tipView.setVisibility(View.VISIBLE);
        vh.tipSecondView.setVisibility(View.VISIBLE);
        vh.nameView.setText(province.getName());
        
        // Each style set in the selected branch is also set in the other branch, so a recycled row
        // never keeps a previous row's highlight. Example: with last_item 0, row 0 gets the red
        // tip and text.
        if(lastItem==position){
         vh.tipView.setBackgroundResource(R.color.red);
         vh.nameView.setTextColor(context.getResources().getColor(R.color.red));
         vh.nameView.setBackgroundResource(R.color.font_white_normal);
         vh.tipSecondView.setBackgroundResource(R.color.font_white_normal);
        }else{
         vh.tipView.setBackgroundResource(R.color.proviencelist_F4F4F4);
         vh.nameView.setTextColor(context.getResources().getColor(R.color.font_gray_989898));
         vh.nameView.setBackgroundResource(R.color.bg_efefef);
         vh.tipSecondView.setBackgroundResource(R.color.city_click_list);
        }
        
        return convertView;  
    }
}
