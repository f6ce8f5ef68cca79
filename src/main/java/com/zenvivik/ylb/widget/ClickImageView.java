/*
 * Draws the image at alpha 100 of 255 while pressed and fully opaque otherwise, through a layer
 * saved over the view bounds. setPressed forces a redraw, so the change shows at once.
 */
package com.zenvivik.ylb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ClickImageView extends ImageView {

	private int alpha = 255;
	private RectF bounds;
	
	public ClickImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Layer bounds track the view size, starting at the origin.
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
			alpha = 100;
		} else {
			alpha = 255;
		}
		canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);
		super.onDraw(canvas);
		canvas.restore();
	}
}
