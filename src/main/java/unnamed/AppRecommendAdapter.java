/*
 * Binds the recommended-app list held by AppRecommendActivity to list rows and reuses inflated
 * rows through a ViewHolder stored in each row's tag. Every count, item and row lookup reads
 * AppRecommendActivity.getAppList(activity) afresh, so the adapter keeps no copy and always
 * follows the list the activity currently holds. Each bound row tags its icon view with the icon
 * URL and queues a GetRequest through the activity; the request's TaggedBitmapCallback is given
 * this adapter and the URL.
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
import com.zenvivik.ylb.activity.AppRecommendActivity;

/**
 * 商品列表Adapter
 */
public final class AppRecommendAdapter extends BaseAdapter {
	
	/**
	 * Used both to read the list and to run icon requests.
	 */
	final AppRecommendActivity activity;
	
	LayoutInflater inflater;
	
	Context context;
	
	// 保持最后一个请求
	private GetRequest lastRequest;

	public AppRecommendAdapter(final AppRecommendActivity activity, final Context context) {
		super();
		this.activity = activity;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return AppRecommendActivity.getAppList(activity).size();
	}

	@Override
	public final Object getItem(final int position) {
		return AppRecommendActivity.getAppList(activity).get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// Ids are plain positions, so they are not stable when the list changes.
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		final ViewHolder viewHolder;
		View pageView = null;
		// A row is inflated only when there is no recycled view; keeping the holder in the tag
		// lets recycled rows skip findViewById.
		if (convertView == null) {
			viewHolder = new ViewHolder(this);
			pageView = inflater.inflate(R.layout.ylb_app_recommend_item,null);
			viewHolder.icon = (ImageView) pageView.findViewById(R.id.app_icon);
			viewHolder.titleView = (TextView) pageView.findViewById(R.id.app_name);
			viewHolder.subtitleView = (TextView) pageView.findViewById(R.id.app_desc);
			viewHolder.commonDivider = pageView.findViewById(R.id.common_devider);
			viewHolder.headDivider = pageView.findViewById(R.id.head_devider);
			viewHolder.footerDivider = pageView.findViewById(R.id.footer_devider);
			pageView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			pageView = convertView;
		}
		// The first row shows the head and common dividers, the last row shows only the footer,
		// and middle rows show only the common divider. With a single item, position 0 is tested
		// first, so that row never gets the footer.
		if (position == 0) {
			viewHolder.headDivider.setVisibility(View.VISIBLE);
			viewHolder.footerDivider.setVisibility(View.GONE);
			viewHolder.commonDivider.setVisibility(View.VISIBLE);
		} else if (position == AppRecommendActivity.getAppList(activity).size() - 1) {
			viewHolder.headDivider.setVisibility(View.GONE);
			viewHolder.commonDivider.setVisibility(View.GONE);
			viewHolder.footerDivider.setVisibility(View.VISIBLE);
		} else {
			viewHolder.headDivider.setVisibility(View.GONE);
			viewHolder.footerDivider.setVisibility(View.GONE);
			viewHolder.commonDivider.setVisibility(View.VISIBLE);
		}
		final AppInfo app = (AppInfo) AppRecommendActivity.getAppList(activity).get(position);
		viewHolder.titleView.setText(app.getProductName());
		viewHolder.subtitleView.setText(app.getProductDetailInfo());
		// 异步获取图标
		viewHolder.icon.setTag(app.getProductIconUrl());
		final String url = app.getProductIconUrl();
		// A new request is issued on every bind, including rebinding a row that is already on
		// screen.
		lastRequest = new GetRequest(url,
				new TaggedBitmapCallback(this, url));
		activity.executeRequest(lastRequest);
		return pageView;
	}
}
