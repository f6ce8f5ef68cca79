/*
 * Shows a clear icon at the right of the field only while it holds text, and empties the field
 * when a touch is released within the rightmost 50 px of its visible area. Each constructor keeps
 * the existing left drawable, loads the icon and registers an EditTextWithDelWatcher.
 * refreshClearIcon lets other classes resync the icon with the text.
 */
package com.zenvivik.ylb.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.zenvivik.ylb.R;

import unnamed.EditTextWithDelWatcher;

public class EditTextWithDel extends EditText {

	private Context context;
	
	/**
	 * 输入框左边带的字的image
	 */
	private Drawable leftDrawable;
	private Drawable clearDrawable;
	
	public EditTextWithDel(Context context) {
		super(context);
		this.context = context;
		initDrawables();
	}
	
	public EditTextWithDel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initDrawables();
	}
	
	public EditTextWithDel(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initDrawables();
	}
	
	private void initDrawables() {
		// Index 0 is the left drawable; it is kept so that each refresh can put it back, while top
		// and bottom drawables become null.
		leftDrawable = getCompoundDrawables()[0];
		clearDrawable = context.getResources().getDrawable(R.drawable.alarm_delete_button);
		addTextChangedListener(new EditTextWithDelWatcher(this));
		updateClearIcon();
	}
	
	/**
	 * 根据当前文字刷新右边的清除图标
	 * @param editText
	 */
	public static void refreshClearIcon(EditTextWithDel editText) {
		editText.updateClearIcon();
	}
	
	private void updateClearIcon() {
		if(this.length() <= 0) {
			setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null,  null);
		} else {
			setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, clearDrawable, null);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (null != clearDrawable) {
			//如果抬起
			if(event.getAction() == MotionEvent.ACTION_UP) {
				//获取点击时的X、Y坐标
				int x = (int)event.getRawX();
				int y = (int)event.getRawY();
				//以下代码用于判断是否点到了右边那个图标
				Rect rect = new Rect();
				// Screen coordinates, to match getRawX and getRawY. The hit area is the last 50 px
				// of the visible width, not the icon's own size: a rect ending at 700 accepts 650
				// to 700.
				getGlobalVisibleRect(rect);
				//给出局部可见Rect规则，目的是在判断触摸区域X坐标的时候，正好在右边图标范围之内
				rect.left = rect.right -50;
				if (rect.contains(x, y)) {
					//单击事件
					setText("");
					this.cancelLongPress();//disable long click
				}
			}
		}
		
		// A DOWN inside the icon area, while the icon shows, is consumed and not passed to the
		// superclass, so it does not move the cursor or start a long press there.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			//获取点击时的X、Y坐标
					int x = (int)event.getRawX();
					int y = (int)event.getRawY();
					//以下代码用于判断是否点到了右边那个图标
					Rect rect = new Rect();
					getGlobalVisibleRect(rect);
					//给出局部可见Rect规则，目的是在判断触摸区域X坐标的时候，正好在右边图标范围之内
					rect.left = rect.right -50;
					// Requires text as well, so an empty field, which shows no icon, handles the
					// tap normally.
					if (rect.contains(x, y) && length() > 0) {
						//按下在图标区域内，消费事件
						return true;
					}
		}
		
		// All other events reach the EditText as usual, including the UP that just cleared the
		// text.
		return super.onTouchEvent(event);
	}
	
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}
}
