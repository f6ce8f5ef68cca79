/*
 * Highlights the tapped province row and starts loading its cities. The new row gets the white
 * background, the row tapped before is reset, and the position is saved as last_item in the
 * "shengstyle" preferences. The adapter is then refreshed and loadCities is called with the
 * province name.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.zenvivik.ylb.R;

final class ProvinceClickListener implements AdapterView.OnItemClickListener {

    final BankPlaceFragment owner;
    
    /**
     * -1 means no row has been tapped yet, matching the value BankPlaceFragment writes on a fresh
     * load.
     */
    private int selectedPos;
    private View selectedView;

    ProvinceClickListener(BankPlaceFragment owner) {
		super();
		this.owner = owner;
        selectedPos = -1;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String province = owner.provinces.get(position).getName();
		//设置选中颜色，对上次选中项复原
		view.setBackgroundResource(R.color.font_white_normal);
		// After row 1, tapping row 3 resets row 1. Tapping row 3 again skips the reset, because
		// its own view was just set white.
		if(selectedPos != -1 && selectedPos != position){
		    selectedView.setBackgroundResource(R.color.proviencelist_F4F4F4);
		}
		selectedView = view;
		selectedPos = position;
		owner.prefs = owner.activity.getSharedPreferences("shengstyle", Activity.MODE_PRIVATE);
		owner.prefsEditor = owner.prefs.edit();
		owner.prefsEditor.putInt("last_item",selectedPos);
		owner.prefsEditor.commit();
		owner.provinceAdapter.notifyDataSetChanged();
		owner.loadCities(province);
	}
	
}
