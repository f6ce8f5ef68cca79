package com.zenvivik.ylb.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Tab page indicator (标签页指示器) whose tabs are TabIndicatorTextViews; no screen shows one.
 */
public class TabPageIndicator extends HorizontalScrollView {

	/**
	 * The widest a tab may be; 0 or less means no cap.
	 */
	private int maxTabWidth;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static int getMaxTabWidth(TabPageIndicator indicator) {
		return indicator.maxTabWidth;
	}
}
