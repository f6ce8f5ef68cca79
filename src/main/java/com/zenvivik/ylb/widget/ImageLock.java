/*
 * Draws a 3x3 grid of dot bitmaps and records the order in which a finger touches them. onMeasure
 * lays out the nine cells in a centered square. onTouchEvent selects cells, links each selected
 * cell to the next through nextPosition and reports the growing sequence to the listener. onDraw
 * walks that chain from current to draw the connecting lines. When the gesture ends, reset copies
 * the entered digits into password, clears the selection and notifies the listener, so a listener
 * must be set before the first touch.
 */
package com.zenvivik.ylb.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenvivik.ylb.R;

import unnamed.ImageLockCell;
import unnamed.ImageLockListener;
import unnamed.PatternUtil;

/**
 * A 3x3 pattern lock view.
 * 图形锁
 */
public class ImageLock extends View {

	Paint paint = new Paint();

    /**
     * Field initializers run after the View superclass constructor, so getResources is usable
     * here. They also run before the constructor body, so initPaint can read unselectedRadius.
     */
    Bitmap unselectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dotunsel);
    int unselectedRadius = unselectedBitmap.getWidth() / 2;
    Bitmap selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dotsel);
    /**
     * Width of the selected dot, used as the side of each grid cell; the smaller unselected dot is
     * centered inside that cell.
     */
    public int selectedSize = selectedBitmap.getWidth();
    public int selectedRadius = selectedSize / 2;
	
    int width, height;
    /**
     * Finger position during a move; when it and lineStartX/Y are 0, onDraw draws no segment to
     * the finger.
     */
    int touchX;
    int touchY;
    /**
     * Cells indexed by position 0 to 8, row by row; they are created in onMeasure, so touch
     * handling expects a measure pass first.
     */
    ImageLockCell[] points = new ImageLockCell[9];
    /**
     * Head of the chain of selected cells that drawPath follows; null when nothing is selected.
     */
    ImageLockCell current = null;
    boolean finished = false;
    private static final String className = ImageLock.class.getName();
    /**
     * Digits of the gesture in progress, one decimal digit per cell position.
     */
    StringBuffer currentPassword = new StringBuffer();
    StringBuffer password = new StringBuffer();
    /**
     * Center of the most recently selected cell, where the line to the finger starts.
     */
    private int lineStartX = 0;
    private int lineStartY = 0;
    
    private ImageLockListener listener;

    public ImageLock(Context context){
    	super(context);
        initPaint();
    }
    
    public ImageLock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }
    
    @Override
	protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        
    	int widthMode = MeasureSpec.getMode(widthMeasureSpec);
  	    // Falls back to 300 pixels when the parent sets no bound, which is the UNSPECIFIED mode.
  	    int widthDefaultSize = 300;
  	
  	    if(widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY)
  	    {
  	        widthDefaultSize = MeasureSpec.getSize(widthMeasureSpec);
  	    }
  	
  	    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
  	    int heightDefaultSize = 300;
  	
  	    if(heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.EXACTLY)
  	    {
  	        heightDefaultSize = MeasureSpec.getSize(heightMeasureSpec);
  	    }
  	
  	    width = widthDefaultSize;
  	    height = heightDefaultSize;

        if (width != 0 && height != 0) {
            ImageLockCell[] cellArry = this.points;
            int cellArryLen = cellArry.length;

            // The grid occupies a square whose side is the smaller dimension, centered along the
            // longer one by xOffSet or yOffSet.
            int smallSquareSizeForScreen = width < height ? width : height;

            int xOffSet = 0;//宽度偏移
            int yOffSet = 0;//高度偏移

            if (width > height){//宽度大于高度
                xOffSet = (width - height) / 2;
            } else if (height > width){//高度大于宽度
                yOffSet = (height - width) / 2;
            }

            // The space left over after three cells is split into half a gap before the first
            // cell, a full gap between cells and half a gap after the last. Example: a side of 600
            // and selectedSize 100 give betweenSpace 100 and cell lefts at 50, 250 and 450.
            int betweenSpace = (smallSquareSizeForScreen - selectedSize * 3) / 3;
            int startX = betweenSpace / 2 + xOffSet;
            int startY = betweenSpace / 2 + yOffSet;
            // Offsets the smaller unselected dot by the difference in radii so it is centered in
            // its cell; with radii 50 and 20 it starts 30 pixels in.
            int unselectedX = startX + selectedRadius - unselectedRadius;
            int unselectedY = startY + selectedRadius - unselectedRadius;

            for (int i = 0; i < cellArryLen; i++)
            {
                // Cells 3 and 6 start a new row: X returns to the left edge and Y moves down one
                // cell plus one gap.
                if (i == 3 || i == 6)
                {
                    startX = betweenSpace / 2 + xOffSet;
                    unselectedX = startX + selectedRadius - unselectedRadius;
                    startY = startY + selectedSize + betweenSpace;
                    unselectedY = unselectedY + selectedSize + betweenSpace;
                }

                cellArry[i] = new ImageLockCell(this , i, unselectedX, unselectedY, startX, startY);

                startX = startX + selectedSize + betweenSpace;
                unselectedX = unselectedX + selectedSize + betweenSpace;
            }
        }
        
        setMeasuredDimension(widthDefaultSize, heightDefaultSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
    }

	@Override
	protected void onDraw(Canvas canvas) {

        // The line from the last selected cell to the finger is drawn first so the dots cover its
        // end; zero coordinates mean no gesture is under way.
        if (touchX != 0 && touchY != 0 && lineStartX != 0 && lineStartY != 0) {
            drawSegment(canvas, lineStartX, lineStartY, touchX, touchY);
        }
        if (current != null) {
            drawPath(canvas, current);
        }
        // Cells are null until the first measure pass.
        for (ImageLockCell imageLockItem : points) {
            if (imageLockItem != null) {
                if (imageLockItem.selected) {
                	canvas.drawBitmap(selectedBitmap, imageLockItem.left, imageLockItem.top, null);
                } else {
                	canvas.drawBitmap(unselectedBitmap, imageLockItem.unselectedX, imageLockItem.unselectedY, null);
                }
            }
        }
        super.onDraw(canvas);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
        // A finished pattern is cleared on the next touch, which is not consumed
        if (finished) {
            reset();
            return false;
        }
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                int y = (int) event.getY();

                ImageLockCell[] cellArry = points;
                int cellArryLen = cellArry.length;
                // Only the first cell under the touch point is selected. A touch outside every
                // cell selects nothing but still returns true, so the move events keep coming.
                for (int i = 0; i < cellArryLen; i++) {
                    ImageLockCell item = cellArry[i];
                    if (item.containsPoint(x, y)) {
                        item.selected = true;
                        current = item;
                        lineStartX = item.getScreenX();
                        lineStartY = item.getScreenY();
                        // StringBuffer.append(int) adds the position as its decimal digit, which
                        // the move branch reads back.
                        currentPassword.append(item.position);
                        
                        // The listener receives the whole sequence entered so far, not just the
                        // new cell.
                        listener.onPatternEntered(PatternUtil.toCellIndices(currentPassword.toString()));
                        break;
                    }
                }
                invalidate(0, (height - width) / 2, width, height);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A gesture taken away (e.g. by a parent) enters nothing: the digits so far are dropped.
                currentPassword.delete(0, currentPassword.length());
            // CANCEL falls through to here. Clearing the touch point and line start stops onDraw
            // from drawing the finger segment, and reset then stores currentPassword as the
            // password.
            case MotionEvent.ACTION_UP:
                finished = true;
                touchX = 0;
                touchY = 0;
                lineStartX = 0;
                lineStartY = 0;
                reset();
                return true;
            case MotionEvent.ACTION_MOVE:
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                ImageLockCell[] cells = points;
                int cellCount = cells.length;

                for (int i = 0; i < cellCount; i++) {
                    ImageLockCell item = cells[i];
                    // Only a cell not yet selected is added, so each position appears at most once
                    // per gesture; the loop stops at the first match.
                    if (item.containsPoint(touchX, touchY) && item.selected == false) {
                        item.selected = true;
                        // current is set here only if the gesture began outside every cell, so the
                        // chain head is the first cell reached.
                        if (current == null) {
                            current = item;
                        }
                        lineStartX = item.getScreenX();
                        lineStartY = item.getScreenY();

                        // Link the previously selected cell to this one
                        int currLength = currentPassword.length();
                        if (currLength != 0) {
                            // Subtracting 48, the character code of '0', turns the last digit back
                            // into a cell index. With currentPassword "40", the previous cell is
                            // points[0], which then links to the new cell.
                            int pos = currentPassword.charAt(currLength - 1) - 48;
                            ImageLockCell currItem = points[pos];
                            currItem.nextPosition = item.position;
                        }
                        currentPassword.append(item.position);

                        listener.onPatternEntered(PatternUtil.toCellIndices(currentPassword.toString()));

                        break;
                    }
                }
                invalidate(0, (height - width) / 2, width, height);
                break;
        }

        return true;
	}
	
	/**
     * Reset the pattern lock. This stores the entered sequence as the password, clears the current
     * input, the start cell and all items' selected state and links, and fires the onLockCleared event
     * for the listener.
     */
    private void reset() {
        // Setting nextPosition to the cell's own position marks the cell as the end of a chain,
        // which is how drawPath knows to stop.
        for (ImageLockCell item : points) {
            item.selected = false;
            item.nextPosition = item.position;
        }
        password.delete(0, password.length());
        // The finished gesture replaces the stored password; after a cancel this leaves it empty.
        password.append(currentPassword);
        currentPassword.delete(0, currentPassword.length());
        current = null;
        finished = false;
        listener.onLockCleared();
        invalidate();
    }
	
    private void initPaint()
    {
        // Line drawing setup.
        Paint paint = this.paint;
        paint.setColor(getResources().getColor(R.color.color_line));
        paint.setAlpha(114);
        // Line thickness is a third of the unselected dot's radius, and an alpha of 114 out of 255
        // makes the lines semi-transparent.
        paint.setStrokeWidth(unselectedRadius / 3);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }
    
    private void drawPath(Canvas c, ImageLockCell last) {
        // Follows nextPosition links from the given cell, drawing one segment per link, until it
        // reaches a cell linked to itself. For the selection order 4, 0, 8 it draws 4 to 0, then 0
        // to 8.
        while (last.nextPosition != last.position) {
            drawSegment(c, last.getScreenX(), last.getScreenY(),
                    points[last.nextPosition].getScreenX(), points[last.nextPosition].getScreenY());
            last = points[last.nextPosition];
        }
    }

    private void drawSegment(Canvas c, float x1, float y1, float x2, float y2){
    	c.drawLine(x1, y1, x2, y2, paint);
    }
	
    /**
     * Sets the listener to use with this pattern lock.
     * @param listener
     */
    public void setImageLockListener(ImageLockListener listener) {
        this.listener = listener;
    }
    
    /**
     * Returns the last entered pattern.
     * @return  the indices of the selected cells, in the order they were selected.
     */
    public String getImgLockPasswd() {
        // Holds the digits of the last finished gesture, for example "408", or an empty string
        // after a cancel or before any gesture.
        return password.toString();
    }	
}
