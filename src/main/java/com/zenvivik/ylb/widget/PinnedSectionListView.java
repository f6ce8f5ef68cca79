package com.zenvivik.ylb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.PinnedSectionFooterClickListener;
import unnamed.PinnedSectionScrollListener;
import unnamed.SectionListAdapter;

/**
 * ListView for a SectionListAdapter, with a "load more" footer (分组列表). It pins no section header.
 */
public class PinnedSectionListView extends ListView {

	/**
	 * The user's own scroll listener; scroll events go to it first.
	 */
	public AbsListView.OnScrollListener scrollListener;

	private View footerView;
	private View loadingView;

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Sets the scroll listener and adds the "load more" footer.
	 */
	public void initView() {
		setOnScrollListener(new PinnedSectionScrollListener(this));
		Context context = getContext();
		int padding = (int) (12 * getResources().getDisplayMetrics().density);

		LinearLayout footer = new LinearLayout(context);
		footer.setOrientation(LinearLayout.VERTICAL);
		TextView moreText = new TextView(context);
		moreText.setGravity(Gravity.CENTER);
		moreText.setPadding(0, padding, 0, padding);
		moreText.setText("点击加载更多");
		moreText.setVisibility(View.GONE);
		moreText.setOnClickListener(new PinnedSectionFooterClickListener(this));
		footerView = moreText;
		footer.addView(footerView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		LinearLayout loading = new LinearLayout(context);
		loading.setGravity(Gravity.CENTER);
		loading.setPadding(0, padding, 0, padding);
		loading.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
		TextView loadingText = new TextView(context);
		loadingText.setText("正在加载...");
		loading.addView(loadingText);
		loading.setVisibility(View.GONE);
		loadingView = loading;
		footer.addView(loadingView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		addFooterView(footer, null, false);
	}

	/**
	 * Does nothing: the pinned section header is never shown.
	 */
	public void setIsShowPinnedSection(boolean show) {
	}

	/**
	 * Does nothing: no pinned section header is kept.
	 */
	public void refreshSections() {
	}

	/**
	 * Does nothing: no pinned section header is drawn.
	 */
	public void hideHeader() {
	}

	/**
	 * Does nothing: no pinned section header is drawn.
	 */
	public void updateHeader(int sectionPosition, int firstVisibleItem, int visibleItemCount) {
	}

	/**
	 * The position of the section header of the section that holds position, or -1 if there is none.
	 */
	public int getSectionPosition(int position) {
		ListAdapter adapter = getAdapter();
		if (adapter == null) {
			return -1;
		}
		for (int i = Math.min(position, adapter.getCount() - 1); i >= 0; i--) {
			if (isPinnedViewType(adapter, adapter.getItemViewType(i))) {
				return i;
			}
		}
		return -1;
	}

	public static boolean isPinnedViewType(ListAdapter adapter, int viewType) {
		// 加了底部后ListView会把适配器包一层
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		return adapter instanceof SectionListAdapter && ((SectionListAdapter) adapter).isHeaderViewType(viewType);
	}

	/**
	 * Always false: nothing says there is more to load.
	 */
	public static boolean hasLoadMore(PinnedSectionListView listView) {
		return false;
	}

	public static View footerView(PinnedSectionListView listView) {
		return listView.footerView;
	}

	public static View loadingView(PinnedSectionListView listView) {
		return listView.loadingView;
	}

	/**
	 * Always null: no load-more listener is set.
	 */
	public static Object getLoadMoreListener(PinnedSectionListView listView) {
		return null;
	}
}
