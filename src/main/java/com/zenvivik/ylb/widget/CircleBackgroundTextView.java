/*
 * Draws TextView text on top of a filled circle with a ring in the default text color. The
 * diameter is the width of a six-character sample at the current text size plus 16dp, recomputed
 * whenever setTextSize runs. onMeasure enlarges the view to at least that diameter in each
 * direction, and onDraw centres the circle in the measured size.
 */
package com.zenvivik.ylb.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class CircleBackgroundTextView extends TextView {
	/**
	 * 直径
	 */
	private int circleDiameter; 
	private int backgroundColor = Color.WHITE;
	private int viewWidth;
	private int viewHeight;
	/** The half-padding this view has added on each side, so a later call replaces it. */
	private int sidePadding;
	
	public CircleBackgroundTextView(Context context) {
		this(context, null);
	}
	
	public CircleBackgroundTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		updateCircleSize();
	}
	
	private void updateCircleSize() {
		Paint paint = getPaint();
		Rect textRect = new Rect();
		paint.getTextBounds("0.0000", 0, 6, textRect);
		// 16dp in pixels; at density 3 that is 48, so 24 px go to each side.
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		this.circleDiameter = (textRect.width() + padding);
		// Half the padding on both sides, in place of the half-padding an earlier call added.
		setPadding(getPaddingLeft() - sidePadding + (padding >> 1), getPaddingTop(), getPaddingRight() - sidePadding + (padding >> 1), getPaddingBottom());
		sidePadding = padding >> 1;
	}
	
	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);
		updateCircleSize();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		// E.g. a diameter of 120 on a measured 200 by 80 view yields 200 by 120.
		if(width < circleDiameter || height < circleDiameter){
			width = Math.max(width, circleDiameter);
			height = Math.max(height, circleDiameter);
			setMeasuredDimension(width, height);
		}
		viewWidth = width;
		viewHeight = height;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		//填充颜色
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(2);
		paint.setColor(backgroundColor);
		paint.setStyle(Paint.Style.FILL);
		// The radius is 2 px short of half the diameter, keeping the 2 px ring inside the view
		// edges.
		canvas.drawCircle(viewWidth >> 1, viewHeight >> 1, (circleDiameter >> 1) - 2, paint);
		//边框
		ColorStateList colors = this.getTextColors();
		paint.setColor(colors.getDefaultColor());
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(viewWidth >> 1, viewHeight >> 1, (circleDiameter >> 1) - 2, paint);
		// Text is drawn last, over the circle.
		super.onDraw(canvas);
	}
}
