/*
 * onDraw renders the text through a layer saved with alpha 50 out of 255 while pressed and 255
 * otherwise. setPressed forces the redraw, and onSizeChanged keeps the layer bounds equal to the
 * view size.
 */
package com.zenvivik.ylb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 按下时半透明显示的TextView
 */
public class ClickTextView extends TextView {

	private int alpha = 255;
	private RectF bounds;
	
	public ClickTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		bounds = new RectF(0, 0, w, h);
	}
	
	@Override
	public void setPressed(boolean pressed) {
		super.setPressed(pressed);
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if (isPressed()) {
			// About 20 percent opacity.
			alpha = 50;
		} else {
			alpha = 255;
		}
		canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);
		super.onDraw(canvas);
		canvas.restore();
	}
}
