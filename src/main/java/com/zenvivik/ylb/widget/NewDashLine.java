/*
 * Draws a gray '+' at each horizontal end with a dashed line between them at mid-height. onMeasure
 * picks a small default size when the parent does not fix one, and onDraw places the marks from
 * the current size and padding.
 */
package com.zenvivik.ylb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.zenvivik.ylb.R;

public class NewDashLine extends View {
	
	private Paint textPaint;
	
	private Paint linePaint;
	
	private PathEffect dashEffect;
	
	public NewDashLine(Context context) {
		this(context, null);
	}

	public NewDashLine(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NewDashLine(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		textPaint = new Paint();
		
		linePaint = new Paint();

		// Dashes are 6 pixels on and 3 off, starting 1 pixel into the pattern.
		dashEffect = new DashPathEffect(new float[] { 6, 3, 6, 3 }, 1);
		
		textPaint.setStyle(Paint.Style.STROKE);
		textPaint.setAntiAlias(true);
		textPaint.setColor(context.getResources().getColor(R.color.font_gray_normal));
		textPaint.setStrokeWidth(1);
		textPaint.setTextAlign(Paint.Align.CENTER);
		
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setAntiAlias(true);
		linePaint.setColor(context.getResources().getColor(R.color.font_gray_normal));
		linePaint.setPathEffect(dashEffect);
		linePaint.setStrokeWidth(1);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = this.getHeight();
		int width = this.getWidth();
		int textWidth = (int) Math.ceil(textPaint.measureText("+"));
		int paddingLeft = this.getPaddingLeft();
		int paddingRight = this.getPaddingRight();
		Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
		// Centers the text's top-to-bottom box on the view's middle. With a height of 20, top -12
		// and bottom 4, the box middle sits 4 above the baseline, so the baseline is 14.
		int baseline = height / 2 - (fm.top + (fm.bottom - fm.top) / 2);
		char[] text = {'+'};
		canvas.drawText(text, 0, 1, paddingLeft, baseline, textPaint);
		// The right mark's left edge sits one text width inside the right padding.
		canvas.drawText(text, 0, 1, width - paddingRight - textWidth, baseline,
				textPaint);

		int startX = paddingLeft + textWidth;
		// The line stops a full text width before the right mark, and it is clamped at 0 when the
		// view is too narrow.
		int endX = width - paddingRight - 2 * textWidth;
		if (endX <= 0) {
			endX = 0;
		}
		int startY = height / 2;
		int endY = height / 2;
		Path path = new Path();
		path.moveTo(startX, startY);
		path.lineTo(endX, endY);

		canvas.drawPath(path, linePaint);
		
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int defaultWidth = 20;
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		// Without an exact size, the width defaults to 50 and the height to defaultWidth, which is
		// 20. The width is then raised to at least 20 and the height to at least 1.
		if(widthMode != MeasureSpec.EXACTLY) {
			widthSize = 50;
		}
		if(heightMode != MeasureSpec.EXACTLY) {
			heightSize = defaultWidth;
		}
		
		if(widthSize < defaultWidth){
			// 最小宽度为20
			widthSize = defaultWidth;
		}
		if(heightSize <= 0){
			// 最小高度为1
			heightSize = 1;
		}
		
		super.setMeasuredDimension(widthSize, heightSize);
	}

}
