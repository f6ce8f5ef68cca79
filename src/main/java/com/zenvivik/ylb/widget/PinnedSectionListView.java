package com.zenvivik.ylb.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.os.Parcelable;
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
import unnamed.PinnedSectionObserver;
import unnamed.PinnedSectionRefreshRunnable;
import unnamed.PinnedSectionScrollListener;
import unnamed.SectionListAdapter;

/**
 * 分组头可固定在顶部的ListView（适配器为SectionListAdapter），底部带“加载更多”
 */
public class PinnedSectionListView extends ListView {

	/**
	 * 需要加载下一页时回调
	 */
	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	/**
	 * 使用者自己的滚动监听，滚动事件先交给它
	 */
	public AbsListView.OnScrollListener scrollListener;

	private OnLoadMoreListener loadMoreListener;
	private boolean hasMore;
	private View footerView;
	private View loadingView;

	private boolean isShowPinnedSection = true;
	private View pinnedView;
	private int pinnedPosition = -1;
	private int pinnedOffset;
	private boolean pinnedShown;
	private ListAdapter observedAdapter;
	private DataSetObserver dataSetObserver;

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置滚动监听并加上“加载更多”底部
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

	public void setIsShowPinnedSection(boolean show) {
		isShowPinnedSection = show;
		if (!show) {
			hideHeader();
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 数据变化时重建固定的分组头
		if (observedAdapter != null) {
			observedAdapter.unregisterDataSetObserver(dataSetObserver);
		}
		if (dataSetObserver == null) {
			dataSetObserver = new PinnedSectionObserver(this);
		}
		observedAdapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataSetObserver);
		}
		super.setAdapter(adapter);
		refreshSections();
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(state);
		post(new PinnedSectionRefreshRunnable(this));
	}

	/**
	 * 丢掉缓存的分组头，下次滚动回调时重新生成
	 */
	public void refreshSections() {
		pinnedView = null;
		pinnedPosition = -1;
		hideHeader();
	}

	public void hideHeader() {
		pinnedShown = false;
		invalidate();
	}

	/**
	 * 把sectionPosition处的分组头固定在顶部，下一个分组头顶上来时把它往上推
	 */
	public void updateHeader(int sectionPosition, int firstVisibleItem, int visibleItemCount) {
		ListAdapter adapter = getAdapter();
		if (!isShowPinnedSection || adapter == null) {
			return;
		}
		if (pinnedView == null || pinnedPosition != sectionPosition) {
			View view = adapter.getView(sectionPosition, pinnedView, this);
			view.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			pinnedView = view;
			pinnedPosition = sectionPosition;
		}
		pinnedOffset = 0;
		for (int i = firstVisibleItem + 1; i < firstVisibleItem + visibleItemCount && i < adapter.getCount(); i++) {
			if (isPinnedViewType(adapter, adapter.getItemViewType(i))) {
				int top = getChildAt(i - firstVisibleItem).getTop() - getPaddingTop();
				if (top < pinnedView.getHeight()) {
					pinnedOffset = top - pinnedView.getHeight();
				}
				break;
			}
		}
		pinnedShown = true;
		invalidate();
	}

	/**
	 * position所在分组的分组头位置，没有则为-1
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

	public static boolean hasLoadMore(PinnedSectionListView listView) {
		return listView.hasMore;
	}

	public static View footerView(PinnedSectionListView listView) {
		return listView.footerView;
	}

	public static View loadingView(PinnedSectionListView listView) {
		return listView.loadingView;
	}

	public static OnLoadMoreListener getLoadMoreListener(PinnedSectionListView listView) {
		return listView.loadMoreListener;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (isShowPinnedSection && pinnedShown && pinnedView != null) {
			canvas.save();
			canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
			canvas.clipRect(0, 0, pinnedView.getWidth(), pinnedView.getHeight());
			pinnedView.draw(canvas);
			canvas.restore();
		}
	}
}
