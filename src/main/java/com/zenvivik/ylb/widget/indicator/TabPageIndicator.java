package com.zenvivik.ylb.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 可横向滚动的标签页指示器（ViewPagerIndicator的写法），标签为TabIndicatorTextView，宽度不超过getMaxTabWidth
 */
public class TabPageIndicator extends HorizontalScrollView {

	private final LinearLayout tabLayout;
	private int maxTabWidth;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabLayout = new LinearLayout(context);
		addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public static int getMaxTabWidth(TabPageIndicator indicator) {
		return indicator.maxTabWidth;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		setFillViewport(widthMode == MeasureSpec.EXACTLY);

		// 多于两个标签时每个最多占40%宽，两个时各占一半，否则不限
		final int childCount = tabLayout.getChildCount();
		if (childCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
			if (childCount > 2) {
				maxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
			} else {
				maxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
			}
		} else {
			maxTabWidth = -1;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
