/*
 * A RadioButton that paints only its background drawable, at the drawable's minimum size and
 * centered in the measured area.
 */
package com.zenvivik.ylb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class MyRadioButton extends RadioButton {

	public MyRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void draw(Canvas canvas) {
		Drawable drawable = getBackground();
		int right = this.getMeasuredWidth();
		int bottom = this.getMeasuredHeight();
		if (drawable != null) {
			// Subtraction binds tighter than the shift, so this is half the spare width: a
			// measured width of 100 and a minimum width of 60 give a left of 20.
			int left = right - drawable.getMinimumWidth() >> 1;
			int top = bottom - drawable.getMinimumHeight() >> 1;
			drawable
					.setBounds(left, top, left + drawable.getMinimumWidth(),
							top + drawable.getMinimumHeight());
			drawable.draw(canvas);
		}
	}

}
