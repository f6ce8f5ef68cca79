/*
 * Lets the user pick the bank branch location: provinces from AppState.provinceList in a list, and
 * cities for the tapped province in a grid. If AppState.cityList already holds entries they are
 * shown at once. Otherwise the "shengstyle" preference last_item is reset to -1 and only provinces
 * appear. A province tap goes through ProvinceClickListener, which saves the position and calls
 * loadCities. RegionResultCallback receives the reply with this fragment and the province name,
 * and showCities binds the list together with its CityItemClickListener. The back area pops the
 * fragment back stack.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BankPlaceFragment extends BaseFragment implements View.OnClickListener {
    
    private GridView cityGrid;
    
    /**
     * Latest cities request; it is replaced on every province tap.
     */
    PostRequest citiesRequest;
    
    CityAdapter cityAdapter;
    ProvinceAdapter provinceAdapter;
    
    List<Province> provinces;
    List<Region> cities;
    
    /**
     * Shared with ProvinceClickListener, which reopens and rewrites both on each tap.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    
    private ListView provinceList;
    private LinearLayout leftLayout;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(com.zenvivik.ylb.R.layout.ylb_fragment_bankplace, container,
                false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        
        // A reference to the AppState list, not a copy, so both always see the same items.
        provinces = AppState.provinceList;
        
        leftLayout = (LinearLayout) view.findViewById(com.zenvivik.ylb.R.id.title_ly_left);
        leftLayout.setOnClickListener(this);
        TextView titleCenter = (TextView) view.findViewById(com.zenvivik.ylb.R.id.title_tv_center);
        titleCenter.setText("开户行所在地");
        RelativeLayout rightLayout = (RelativeLayout) view.findViewById(com.zenvivik.ylb.R.id.title_rl_right);
        rightLayout.setVisibility(View.GONE);
        
        provinceList = (ListView) view.findViewById(com.zenvivik.ylb.R.id.lv_bank_place_provence);
        cityGrid = (GridView) view.findViewById(com.zenvivik.ylb.R.id.lv_bank_place_city);
        provinceAdapter = new ProvinceAdapter(getActivity(), provinces);
        provinceList.setAdapter(provinceAdapter);
        //如果城市列表不为空，则已经加载过，直接显示
        if(AppState.cityList != null && AppState.cityList.size() != 0){
            showCities(AppState.cityList);
        }else{
            //否则更新省份列表，只显示省份，强制用户选择省份
            prefs = activity.getSharedPreferences("shengstyle", Activity.MODE_PRIVATE);
            prefsEditor = prefs.edit();
            // -1 is the same "no row chosen" value that ProvinceClickListener starts with.
            prefsEditor.putInt("last_item", -1);
            prefsEditor.commit();
            // The list is refreshed after the commit so it redraws with the reset value.
            provinceAdapter.notifyDataSetChanged();
        }
        provinceList.setOnItemClickListener(new ProvinceClickListener(this));
       
    }
    
    /**
     * A new adapter and a new item listener are made on each call, so the grid's clicks always
     * index the same cityList it displays.
     */
    void showCities(List<Region> cityList){
        cityAdapter = new CityAdapter(getActivity(), cityList);
        cityGrid.setAdapter(cityAdapter);
        cityGrid.setOnItemClickListener(new CityItemClickListener(this, cityList));
    }
    
    public void loadCities(final String province){
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", UserInfo.getInstance().getUserid());
        map.put("sessionid", UserInfo.getInstance().getSessionid());
        // AppState.selectedBank has to be set before a province is tapped, because its channel id
        // is read here.
        map.put("channelid", String.valueOf(AppState.selectedBank.getChannelId()));
        map.put("province", province);
        String json = JsonUtils.toJson(map);
        // The province name is handed to RegionResultCallback along with this fragment.
        citiesRequest = new PostRequest(UrlBuilder.buildUrl("/api/bank/fastbind/getcities"), json, new RegionResultCallback(this, province));
        addRequest(citiesRequest);
    }
    
	@Override
	public void onClick(View v) {
		// leftLayout is the only view registered with this listener, so any click here goes back.
		getFragmentManager().popBackStack();
	}

}
