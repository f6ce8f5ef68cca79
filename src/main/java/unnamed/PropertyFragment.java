/*
 * Shows the user's asset summary: total assets and profit, plus an asset and a profit row for each
 * of four product kinds. Loads go through a PropertyDataCallback, whose results arrive as messages
 * on PropertyHandler; the handler fills the text views and stops the pull-to-refresh spinner.
 * Views are bound in onCreateView before any message can fill them. The broadcast receiver
 * registered there is removed in onDestroyView.
 */
package unnamed;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.widget.SwipeRefreshLayout;

public final class PropertyFragment extends BaseFragment
{
	
	
	// 异步任务成功标记
	private final int MSG_SUCCESS = 0;
	// 异步任务失败标记
	private final int MSG_FAILURE = 1;

	// 当前页面是否需要刷新标记
	volatile boolean pendingReload = false;

	// 数据是否已加载标记
	boolean dataLoaded = false;

	// 自定义上下拉刷新控件
	SwipeRefreshLayout refreshLayout;
	
	// 更新UI线程对象
	Handler handler;

	// 我的资产查询回调对象
	private MyAssetPresenter dataCallback;

	// 盈利宝layout
	LinearLayout yingLiBaoLayout;
	// 盈利宝收益
	TextView yingLiBaoProfitText;
	// 盈利宝资产
	TextView yingLiBaoAssetText;

	// 理财定期layout
	LinearLayout dingqiLayout;
	// 理财定期收益
	TextView dingqiProfitText;
	// 理财定期资产
	TextView dingqiAssetText;

	// 理财活期layout
	LinearLayout huoqiLayout;
	// 理财活期收益
	TextView huoqiProfitText;
	// 理财活期资产
	TextView huoqiAssetText;

	// 理财基金layout
	LinearLayout jijinLayout;
	// 理财基金收益
	TextView jijinProfitText;
	// 理财基金资产
	TextView jijinAssetText;

	// 总资产
	TextView allAssetText;
	// 总收益
	TextView allProfitText;

	// 广播用来刷新UI
	private RefreshReceiver refreshReceiver;
	
	/**
	 * One listener serves the four product rows and the title's right text; PropertyClickListener
	 * tells them apart by view id.
	 */
	private View.OnClickListener clickListener = new PropertyClickListener(this);

	public PropertyFragment()
	{
		// Created in the constructor rather than in onCreateView, so one handler serves the
		// fragment across view recreation and is bound to the Looper of the constructing thread.
		handler = new PropertyHandler(this);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container)
	{
		// Inflated with a null parent, so layout parameters on the root element of the layout file
		// are not resolved against container.
		View root = inflater.inflate(R.layout.ylb_fragment_property, null);

		initTitleBar(root);
		hideLeftText();
		setTitle("我的资产");
		rightText.setOnClickListener(clickListener);

		yingLiBaoLayout = (LinearLayout) root
				.findViewById(R.id.property_ly_yinglibao);
		huoqiLayout = (LinearLayout) root
				.findViewById(R.id.property_ly_licai_huoqi);
		dingqiLayout = (LinearLayout) root
				.findViewById(R.id.property_ly_licai_dingqi);
		jijinLayout = (LinearLayout) root
				.findViewById(R.id.property_ly_licai_jijin);

		allAssetText = (TextView) root.findViewById(R.id.property_tv_all_asset);
		allProfitText = (TextView) root
				.findViewById(R.id.property_tv_all_profit);
		dingqiAssetText = (TextView) root
				.findViewById(R.id.property_tv_dingqi_asset);
		dingqiProfitText = (TextView) root
				.findViewById(R.id.property_tv_dingqi_profit);
		huoqiAssetText = (TextView) root
				.findViewById(R.id.property_tv_huoqi_asset);
		huoqiProfitText = (TextView) root
				.findViewById(R.id.property_tv_huoqi_profit);
		jijinAssetText = (TextView) root
				.findViewById(R.id.property_tv_jijin_asset);
		jijinProfitText = (TextView) root
				.findViewById(R.id.property_tv_jijin_profit);
		yingLiBaoAssetText = (TextView) root
				.findViewById(R.id.property_tv_yinglibao_asset);
		yingLiBaoProfitText = (TextView) root
				.findViewById(R.id.property_tv_yinglibao_profit);

		refreshLayout = (SwipeRefreshLayout) root
				.findViewById(R.id.property_refresh);
		refreshLayout.setOnRefreshListener(new RefreshListener(this));

		huoqiLayout.setOnClickListener(clickListener);
		yingLiBaoLayout.setOnClickListener(clickListener);
		dingqiLayout.setOnClickListener(clickListener);
		jijinLayout.setOnClickListener(clickListener);

		// 查询用户资产
		if (dataCallback == null)
		{
			// Created once per fragment instance and kept across view recreation, so the asset
			// field read below belongs to the same presenter that served earlier loads.
			dataCallback = new PropertyDataCallback(this, this);
		}

		// After a successful load, the cached summary is posted straight to the handler instead of
		// querying again; before that, the spinner is started for a first load.
		if (dataLoaded)
		{
			handler.obtainMessage(MSG_SUCCESS, dataCallback.asset).sendToTarget();
		}
		else
		{
			refreshLayout.startRefreshing();
		}
		
		// 注册广播
		refreshReceiver = new RefreshReceiver(this);
		// A new receiver is registered on every view creation and must be matched by the
		// unregister in onDestroyView, or the activity leaks it.
		getActivity().registerReceiver(refreshReceiver, new IntentFilter(
				"com.zenvivik.ylb.action.refresh"));

		return root;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

	}

	@Override
	public final void onResume()
	{
		super.onResume();
		// A reload requested while the fragment was not resumed is deferred to here and run once,
		// with showLoading true. The flag is cleared first so it does not repeat.
		if (pendingReload)
		{
			pendingReload = false;
			loadData(true);
		}
	}

	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
		getActivity().unregisterReceiver(refreshReceiver);
	}

	void loadData(boolean showLoading)
	{
		String[] keyValues = { UserInfo.getInstance().getUserid(),
				UserInfo.getInstance().getSessionid() };
		// The array always has two entries, so both parameters are refreshed from UserInfo before
		// every reload.
		if (keyValues.length >= 2)
		{
			dataCallback.putParam("userid", keyValues[0]);
			dataCallback.putParam("sessionid", keyValues[1]);
		}
		dataCallback.reload(showLoading);
	}
	
}
