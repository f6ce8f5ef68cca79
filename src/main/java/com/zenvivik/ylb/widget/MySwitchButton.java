package com.zenvivik.ylb.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;

import com.zenvivik.ylb.R;

import unnamed.SwitchCheckRunnable;

/**
 * new switch button
 * 
 *
 */
public class MySwitchButton extends CheckBox {

	/**
	 * Is switch turned on? No initializer: the parent constructor sets it (android:checked) through
	 * setChecked, and an initializer would run afterwards and clear it.
	 */
	private boolean checked;

	/**
	 * The listener for the checked-change event
	 */
	private OnCheckedChangeListener listener;
	private OnCheckedChangeListener widgetListener;
	/**
	 * true iff the state is being updated to prevent infinite loops between
	 * user and this widget
	 */
	private boolean notifying;

	private Paint paint;

	private Bitmap openBitmap;

	private Bitmap closeBitmap;

	private RectF bounds;
	private int bitmapWidth;

	private float downX;
	private float downY;

	private int viewHeight;

	private boolean thumbOn;
	private ViewParent parent;
	private int touchSlop;
	private int tapTimeout;

	private final int fullAlpha = 255;
	private int alpha = fullAlpha;

	private float dragDistance;

	private final float maxDrag = 350;
	private final float minDrag = 0;

	VelocityTracker velocityTracker;
	int minFlingVelocity;
	int maxFlingVelocity;

	private float offsetY;

	/**
	 * Constructor of the class
	 */
	public MySwitchButton(Context context) {
		this(context, null);
	}

	/**
	 * Constructor of the class with custom attributes
	 * 
	 * @param attrs
	 *            Attributes of the custom view
	 */
	public MySwitchButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.checkboxStyle);
	}

	/**
	 * Constructor of the class the style attribute
	 * 
	 * @param defStyle
	 */
	public MySwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
		paint.setColor(Color.WHITE);
		
		Resources resources = context.getResources();

		// A tap must end before the pressed-state duration plus the tap timeout.
		tapTimeout = ViewConfiguration.getPressedStateDuration()
				+ ViewConfiguration.getTapTimeout();

		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		openBitmap = BitmapFactory.decodeResource(resources,
				R.drawable.switch_open);

		closeBitmap = BitmapFactory.decodeResource(resources,
				R.drawable.switch_close);

		bitmapWidth = openBitmap.getWidth();

		thumbOn = checked;
		bounds = new RectF(0, offsetY, openBitmap.getWidth(), openBitmap.getHeight() + offsetY);

		DisplayMetrics metrics = getResources().getDisplayMetrics();

		float density = metrics.density;

		maxFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
		minFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();

		// Adding 0.5 before the cast rounds to the nearest pixel: 350 at density 2.0 gives 700.
		dragDistance = (int) (maxDrag * density + 0.5f);

		offsetY = (int) (minDrag * density + 0.5f);

		// minDrag is 0, so offsetY is 0 and the view is exactly as tall as the bitmap.
		viewHeight = (int) (openBitmap.getHeight() + 2 * offsetY);
	}

	/**
	 * Sets if the view is enable or disable
	 * 
	 * @param enabled
	 *            The status to begin with
	 */
	@Override
	public void setEnabled(boolean enabled) {
		// When disabled, onDraw's layer draws at 127 of 255.
		alpha = enabled ? fullAlpha : fullAlpha / 2;
		super.setEnabled(enabled);
	}

	/**
	 * Get the state of the toggle
	 * 
	 * @return true when On, false when Off
	 */
	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		 setChecked(!checked);
	}

	private void setCheckedDelayed(final boolean checked) {
		 postDelayed(new SwitchCheckRunnable(this, checked), 10);
	}

	/**
	 * Sets the checked state and notifies the listeners when it changes
	 * 
	 * @param checked
	 *            the new state
	 */
	@Override
	public void setChecked(final boolean checked) {
		// An unchanged state returns early, so listeners hear only real changes.
		if (this.checked == checked) {
			return;
		}
		this.checked = checked;
		thumbOn = checked;

	
		invalidate();

		// A listener that calls setChecked updates the state but gets no nested notification.
		if (this.notifying) {
			return;
		}

		this.notifying = true;

		if (this.listener != null) {
			this.listener.onCheckedChanged(this, this.checked);
		}
		
		if(this.widgetListener!=null){
			this.widgetListener.onCheckedChanged(this, this.checked);
		}

		this.notifying = false;
	}

	/**
	 * Register a callback to be invoked when the checked state of this button
	 * changes.
	 * 
	 * @param listener
	 *            The callback that will run
	 */
	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Register a second callback to be invoked when the checked state of this
	 * button changes.
	 * 
	 * @param listener
	 *            The callback that will run
	 */
	void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
		this.widgetListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		int action = event.getAction();
		float x = event.getX();
		float y = event.getY();

		float deltaX = Math.abs(x - downX);
		float deltaY = Math.abs(y - downY);

		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}

		velocityTracker.addMovement(event);
		switch (action) {

		case MotionEvent.ACTION_DOWN:
			parent = getParent();
			// Stops a scrolling parent from taking over the drag.
			if (parent != null)
				parent.requestDisallowInterceptTouchEvent(true);
			downX = x;
			downY = y;

			break;
		case MotionEvent.ACTION_UP:
			// Both axes must stay under the touch slop for the release to count as a tap.
			long time = event.getEventTime() - event.getDownTime();

			// A short tap toggles, otherwise a fast enough fling decides
			if (deltaY < touchSlop && deltaX < touchSlop
					&& time < tapTimeout) {
				thumbOn = !thumbOn;

			} else {

				VelocityTracker velocityTracker = this.velocityTracker;
				int pointerId = event.getPointerId(0);
				// Velocity is in pixels per second, capped at the maximum fling velocity.
				velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
				
				float yVelocity = velocityTracker.getYVelocity(pointerId);
				float xVelocity = velocityTracker.getXVelocity(pointerId);
				// A slower release keeps the thumb where the last move left it.
				if (Math.abs(xVelocity) > minFlingVelocity) {
					thumbOn = xVelocity > 0;
				}

				if (this.velocityTracker != null) {
					this.velocityTracker.recycle();
					this.velocityTracker = null;
				}

			}

			// The checked state is not changed within this event; only the thumb is redrawn now.
			setCheckedDelayed(thumbOn);

			break;
		case MotionEvent.ACTION_MOVE:
			int distance = (int) (event.getX() - downX);
			if (distance > 0) {
				// Beyond half the bitmap width the thumb shows the new side; otherwise it shows
				// the current state. The left limit is (-bitmapWidth) >> 1, so a 101px bitmap
				// needs 51 to the right or 52 to the left.
				if (distance > bitmapWidth >> 1) {
					thumbOn = true;
				} else {
					thumbOn = isChecked();
				}

			} else if (distance < -bitmapWidth >> 1) {
				thumbOn = false;
			} else {
				thumbOn = isChecked();
			}

			break;

		default:
			break;
		}
		invalidate();
		// A disabled switch does not consume the gesture, though the thumb may still change.
		return isEnabled();
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// The layer applies alpha to the whole bitmap, and restore() removes it.
		canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);

		if (this.thumbOn) {

			canvas.drawBitmap(openBitmap, 0, offsetY, paint);
		} else {
			canvas.drawBitmap(closeBitmap, 0, offsetY, paint);
		}

		canvas.restore();
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The measure specs are ignored; the size always equals the bitmap width and viewHeight.
		setMeasuredDimension(bitmapWidth, viewHeight);
	}

}
