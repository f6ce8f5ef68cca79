/*
 * Handles a city pick in BankPlaceFragment. It saves the picked position in the "citystyle"
 * preferences and shares the fragment's city list through AppState. It then reports the region
 * name to the activity with code 2, refreshes the city adapter and pops the fragment.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class CityItemClickListener implements AdapterView.OnItemClickListener {
	private View lastView;
	private int lastPosition;
	final BankPlaceFragment owner;
	private final List regions;

	CityItemClickListener(BankPlaceFragment bankPlaceFragment, List list) {
		this.owner = bankPlaceFragment;
		this.regions = list;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		this.lastView = view;
		this.lastPosition = position;
		// commit() writes synchronously, so the saved position is on disk before the selection is
		// reported.
		SharedPreferences.Editor edit = this.owner.activity.getSharedPreferences("citystyle", Context.MODE_PRIVATE).edit();
		edit.putInt("city_last_item", position);
		edit.commit();
		AppState.cityList = this.owner.cities;
		view.setId(1);
		// The position indexes the list given at construction, so that list must be in the same
		// order as the adapter's rows.
		Region region = (Region) this.regions.get(position);
		this.owner.activity.setCallbackData(region.getRegionname(), 2);
		this.owner.cityAdapter.notifyDataSetChanged();
		this.owner.getFragmentManager().popBackStack();
	}
}
