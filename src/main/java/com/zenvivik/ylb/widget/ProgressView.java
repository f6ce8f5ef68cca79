package com.zenvivik.ylb.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

/**
 * Loading spinner (加载圈) over a chart: shown in the middle of the chart while its data loads,
 * hidden when loading is done.
 */
public class ProgressView extends ProgressBar {

	private final ChartView anchor;
	private final PopupWindow popup;
	private boolean showing;

	/**
	 * Shows the popup once the chart is attached to a window; until then it waits.
	 */
	private final Runnable showTask = new Runnable() {
		@Override
		public void run() {
			if (showing && !popup.isShowing() && anchor.getWindowToken() != null) {
				measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				popup.showAsDropDown(anchor, (anchor.getWidth() - getMeasuredWidth()) / 2,
						-(anchor.getHeight() + getMeasuredHeight()) / 2);
			}
		}
	};

	public ProgressView(Context context, ChartView anchor) {
		super(context);
		this.anchor = anchor;
		setIndeterminate(true);
		popup = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 不挡住图表的触摸
		popup.setTouchable(false);
	}

	public void show() {
		showing = true;
		anchor.removeCallbacks(showTask);
		anchor.post(showTask);
	}

	public void hide() {
		showing = false;
		anchor.removeCallbacks(showTask);
		popup.dismiss();
	}
}
