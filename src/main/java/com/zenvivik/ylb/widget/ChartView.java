/*
 * Draws a line chart of ChartPoint values against timestamps, with a gradient fill under the line,
 * dashed grid lines with Y labels, and a marker on a point picked by dragging. setPoints fixes the
 * X and Y ranges, then updateLayout turns the measured size into pixel scales and builds the paths
 * that onDraw replays. onMeasure calls updateLayout again, so data given before layout is rescaled
 * once the size is known. After a press outlasts the long-press timeout, moves map the touch X to
 * a timestamp, getHitIndex finds the nearest point, and setSelect reports it and redraws.
 */
package com.zenvivik.ylb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

import unnamed.ChartClickListener;
import unnamed.ChartPoint;
import unnamed.ChartXComparator;
import unnamed.ChartYComparator;

public class ChartView extends View {

	private Context context;
	DecimalFormat valueFormat = new DecimalFormat("0.00");
	private List<ChartPoint> points;
	
	/**
	 * 最大Y值
	 */
	private double maxY;
	/**
	 * 最小Y值
	 */
	private double minY;
	/**
	 * 最大X值
	 */
	private float maxX;
	/**
	 * 最小X值
	 */
	private float minX;
	/**
	 * 点数量
	 */
	private int pointCount;
	/**
	 * X轴缩放比例
	 */
	private float scaleX;
	/**
	 * Y轴缩放比例
	 */
	private double scaleY;
	

	private Path fillPath;
	private Path linePath;

	private Paint linePaint;
	private Paint textPaint;
	private Paint fillPaint;
	/**
	 * 网格画笔
	 */
	private Paint gridPaint;
	/**
	 * Y轴标示宽度
	 */
	private int yLabelWidth;
	/**
	 * Left edge of the plot area in pixels, just right of the label column; toScreenX maps minX
	 * here.
	 */
	private int plotLeft;
	/**
	 * Pixel row of minY, kept half a text height above the bottom padding so the lowest label is
	 * not cut off.
	 */
	private int plotBottom;
	/**
	 * 文字高度
	 */
	private int textHeight;
	private int halfTextHeight;
	/**
	 * Y轴网格数量
	 */
	private int yLabelCount;
	/**
	 * 两个网格之间的像素距离
	 */
	private int yStep;
	
	/**
	 * 被选中的索引
	 */
	private int selectedIndex = -1;
	private ChartClickListener onTouchSelectChangeListener;
	private boolean hasData = false;
	private ViewGroup indicatorGroup;// 与当前view配套的显示数值的indicator
	

	/**
	 * Time of the last ACTION_DOWN in milliseconds; it is reset to 0 on release or cancel, and
	 * moves are ignored while it is 0.
	 */
	private long pressStartTime = 0;
	public static int longPressTimeout;

	public ChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		initPaints();
	}

	public ChartView(Context context) {
		super(context);
		this.context = context;

		initPaints();
	}

	// 初始化画笔
	private void initPaints() {
		gridPaint = new Paint();
		gridPaint.setColor(0xffc9c9c9);
		gridPaint.setStrokeWidth(1f);
		DashPathEffect effect = new DashPathEffect(new float[] { 5, 5, 5, 5 }, 1);  
		gridPaint.setPathEffect(effect);
		
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setStrokeWidth(0f);
		
		linePaint = new Paint();
		linePaint.setColor(0xFFF10000);
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(2f);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		
		textPaint = new Paint();
		textPaint.setColor(0xff787878);
		textPaint.setStrokeWidth(2f);
		float defaultTextSize = 14 * getResources().getDisplayMetrics().density;
		textPaint.setTextSize(defaultTextSize);
		
		ViewConfiguration.get(context);
		longPressTimeout = ViewConfiguration.getLongPressTimeout();
	}

	/**
	 * Takes the Y range from the caller and does no sorting, so the list must already be ordered
	 * by timestamp: minX and maxX come from its first and last entries, and getHitIndex
	 * binary-searches it.
	 */
	public void setPoints(List<ChartPoint> points, double maxY, double minY) {
		if (points == null || points.size() == 0) {
			return;
		}
		this.points = points;
		this.minY = minY;
		this.maxY = maxY;
		// 上下Y各扩展1/8
		double padding = (this.maxY - this.minY) / 8;
		this.minY -= padding;
		this.maxY += padding;
		if(this.minY < 0) {
			this.minY = 0;
		}
		this.minX = this.points.get(0).timestamp;
		this.maxX = this.points.get(this.points.size() - 1).timestamp;
		this.pointCount = this.points.size();
		updateLayout();
		hasData = true;
	}
	
	/**
	 * 至少两个点,不然不好看
	 */
	public void setPoints(List<ChartPoint> points) {
		if (points == null || points.size() == 0) {
			return;
		}
		this.points = points;
		getCeilAndFloor();
		updateLayout();
		hasData = true;
	}
	
	/**
	 * Number of grid intervals; onDraw draws one more line than this. updateLayout recomputes
	 * yStep only while this is above 0.
	 */
	public void setNumY(int num) {
		this.yLabelCount = num;
	}

	/**
	 * 数据点改变后，更新布局参数
	 */
	private void updateLayout() {
		int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
		
		Rect textRect = new Rect();
		textPaint.getTextBounds("00.00", 0, 5, textRect);
		textHeight = textRect.height();
		halfTextHeight = textHeight >> 1;
		yLabelWidth = textRect.width() + halfTextHeight; // 文字宽度加上半个文字高度
		
		plotLeft = yLabelWidth + getPaddingLeft();
		plotBottom = getMeasuredHeight() - getPaddingBottom() - (textHeight >> 1);
		if (yLabelCount > 0) {
			// Integer division: a content height of 400, textHeight 20 and 4 intervals give a
			// yStep of 95.
			yStep = (height - textHeight) / yLabelCount;
		}
		
		LinearGradient shader = new LinearGradient(0, 0, 0, height,
				0x55F10000, 
				0x11F10000,
				Shader.TileMode.CLAMP);
		fillPaint.setShader(shader);
		
		if (points != null) {
			int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
			height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
			// Pixels per timestamp unit: width 600, yLabelWidth 100 and timestamps 0 to 50 give
			// 10.
			scaleX = (float) (width - yLabelWidth) / (maxX - minX);
			// Pixels per value unit: height 400, textHeight 20 and a range of 1 to 11 give 38, so
			// maxY lands 380 px above plotBottom.
			scaleY = (float) (height - textHeight) / (maxY - minY);
			if (yLabelCount > 0) {
				yStep = (height - textHeight) / yLabelCount;
			}
			buildPaths();
			invalidate();
		} 
	}

	/**
	 * 得到y最大值和最小值，并按x排序
	 */
	private void getCeilAndFloor() {
		// Sorting by value puts the Y extremes at the ends; the second sort, by timestamp, then
		// leaves the list in the X order that buildPaths and getHitIndex rely on.
		Collections.sort(points, new ChartYComparator(this));
		minY = points.get(0).value;
		maxY = points.get(points.size() - 1).value;
		//上下Y各扩展1/8
		double padding = (maxY - minY) / 8;
		minY -= padding;
		maxY += padding;
		if(minY < 0) {
			minY = 0;
		}
		Collections.sort(points, new ChartXComparator(this));
		minX = points.get(0).timestamp;
		maxX = points.get(points.size() - 1).timestamp;
		pointCount = points.size();
	}

	/**
	 * 构建数据点的折线和下方填充区域
	 */
	private void buildPaths() {
		if (points == null) throw new IllegalStateException("should setPoints first");
		fillPath = new Path();
		linePath = new Path();
		int yBase = getMeasuredHeight() - getPaddingBottom() - (textHeight >> 1);
		for (int i = 0; i < points.size(); i++) {
			ChartPoint point = points.get(i);
			float x = toScreenX(point.timestamp);
			float y = (float) toScreenY(point.value);
			if (i == 0) {
				// The fill starts on the baseline under the first point and rises to it, while the
				// line starts at the point itself.
				fillPath.moveTo(x, yBase);
				fillPath.lineTo(x, y);
				linePath.moveTo(x, y);
				continue;
			}
			fillPath.lineTo(x, y);
			linePath.lineTo(x, y);
			if (i == points.size() - 1) {
				// After the last point the fill drops back to the baseline; close() then runs
				// along the baseline to the start, closing the area under the line.
				fillPath.lineTo(x, yBase);
			}
		}
		fillPath.close();
	}

	/**
	 * 将value换算成屏幕坐标系中的x
	 */
	private float toScreenX(float value) {
		return plotLeft + (value - minX) * scaleX;
	}

	/**
	 * 将value换算成屏幕坐标系中的y
	 */
	private double toScreenY(float value) {
		// Screen Y grows downward, so larger values sit higher: plotBottom 390, minY 1, scaleY 38
		// and value 6 give 200.
		return plotBottom - (value - minY) * scaleY;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 指定layout_height=wrap_content时，将高度设为宽度的50%
		if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
			int mh = (int) (getMeasuredWidth() * 0.5f);
			setMeasuredDimension(getMeasuredWidth(), mh);
		}
		
		if(indicatorGroup != null){
			ViewGroup.LayoutParams params = indicatorGroup.getLayoutParams();
			if(params!=null){
				params.width = getMeasuredWidth() - yLabelWidth ;				
				indicatorGroup.setLayoutParams(params);
			}
		}
		
		updateLayout();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		canvas.save();
		if(hasData) {
			//线下面渐变色区域
			canvas.drawPath(fillPath, fillPaint);
			//线
			canvas.drawPath(linePath, linePaint);
		}
		
		// Labels start at minY and step by one yLabelCount-th of the range; grid lines are drawn
		// even without data, labels only with it.
		double labelValue = 0.0f;
		int top = plotBottom;
		double labelStep = 0.0f;
		boolean showLabels = false;
		if (hasData) {
			showLabels = true;
			labelValue = minY;
			labelStep = (maxY - minY) / yLabelCount;
		}
		int plotRight = getMeasuredWidth() - getPaddingRight();
		// Bottom-up: with yLabelCount 4, five lines are drawn yStep apart starting at plotBottom,
		// labelled minY up to maxY.
		for (int i = 0; i <= yLabelCount; ++i) {
			canvas.drawLine(plotLeft, top, plotRight, top, gridPaint);
			
			//Y轴坐标值
			if (showLabels) {
				//处理下label的值
				String strLabel = valueFormat.format(labelValue);
				Rect yLabelRect = new Rect();
				textPaint.getTextBounds(strLabel, 0, strLabel.length(), yLabelRect);
				canvas.drawText(strLabel, plotLeft - yLabelRect.width() - halfTextHeight, top
						+ (yLabelRect.height() >> 1), textPaint);
				labelValue += labelStep;
			}
			top -= yStep;
		}
		
		//选中点的纵向线
		if (hasData && selectedIndex >= 0 && selectedIndex < points.size()) {
			ChartPoint point = points.get(selectedIndex);
			float x = toScreenX(point.timestamp);
			float y = (float) toScreenY(point.value);
			Paint p = new Paint();
			p.setColor(0xffffffff);
			canvas.drawLine(x, plotBottom, x, getPaddingTop(), linePaint);
			canvas.drawCircle(x, y, 10, p);
			p.setColor(0xFFF10000);
			canvas.drawCircle(x, y, 5, p);
		}
		
		canvas.restore();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				long curTime = System.currentTimeMillis();
				// Moves do nothing until the press has lasted longer than the long-press timeout,
				// so a quick swipe does not select.
				if (pressStartTime <= 0 || curTime - pressStartTime <= longPressTimeout) {
					break;
				}
				this.getParent().requestDisallowInterceptTouchEvent(true);
				
				float touchX = event.getX();
				if (hasData) {
					// Inverse of toScreenX: x 150 with plotLeft 100, scaleX 10 and minX 0 gives
					// timestamp 5.
					touchX = (touchX - plotLeft) / scaleX + minX;
					int i = getHitIndex(touchX);
					setSelect(i);
				}
				break;
				
			case MotionEvent.ACTION_DOWN:
				pressStartTime = System.currentTimeMillis();
				break;
				
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				pressStartTime = 0;
				// Clears the selection, which reports -1 to the listener, and hands touch
				// interception back to the parent.
				setSelect(-1);
				this.getParent().requestDisallowInterceptTouchEvent(false);
				break;
			default:
				break;
		}
		// Consuming every event, DOWN included, keeps the MOVE events coming to this view.
		return true;
	}
	
	private void setSelect(int index){
		if (index != selectedIndex) {
			if (onTouchSelectChangeListener != null) {
				onTouchSelectChangeListener.onPointClicked(this, index);
			}
			selectedIndex = index;
			invalidate();
		}
	}
	
	// 二分查找离val最近的点，返回索引值
	private int getHitIndex(float val) {
		// Each probe stops once val lies between mid and a neighbour, then picks whichever of the
		// two is closer; outside the first or last point, that end's index is returned.
		List<ChartPoint> list = points;
		int low = 0;
		int high = list.size() - 1;

		while (low <= high) {
			int mid = (low + high) >>> 1;
			float midVal = list.get(mid).timestamp;

			if (midVal < val) { // 值在中间
				if (mid != list.size() - 1) {
					if (list.get(mid + 1).timestamp > val) { // 是否在邻点区间
						ChartPoint point = list.get(mid);
						float x0 = point.timestamp;
						point = list.get(mid + 1);
						float x1 = point.timestamp;
						// A tie goes to the later point: timestamps 10 and 20 with val 15 select
						// 20, while val 14 selects 10.
						if (!((x0 + x1) / 2 > val)) {
							mid = mid + 1;
						}
					} else { // 不在邻点区间，继续寻找
						low = mid + 1;
						continue;
					}
				}
			} else if (midVal == val) {
				// 正好命中
			} else {
				if (mid != 0) {
					if (list.get(mid - 1).timestamp < val) {
						ChartPoint point = list.get(mid);
						float x0 = point.timestamp;
						point = list.get(mid - 1);
						float x1 = point.timestamp;
						if (!((x0 + x1) / 2 < val)) {
							mid = mid - 1;
						}
					} else {
						high = mid - 1;
						continue;
					}
				}
			}

			return mid;
		}
		return 0; // 未找到时选中第一个点
	}
	
	public void setOnTouchSelectChangeListener(ChartClickListener listener) {
		this.onTouchSelectChangeListener = listener;
	}
	
	public void setIndicatorGroup(ViewGroup indicatorGroup){
		this.indicatorGroup = indicatorGroup;
	}
}
