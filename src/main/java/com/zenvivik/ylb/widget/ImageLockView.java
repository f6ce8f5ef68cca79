/*
 * Shows a small copy of a pattern using dots only. It listens to a pattern lock through
 * ImageLockListener, marks the reported cells as selected and links them in order, and clears them
 * when the lock is reset. onMeasure builds the nine cells, which the listener callbacks then index
 * by position, and onDraw paints each cell with the selected or unselected bitmap.
 */
package com.zenvivik.ylb.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zenvivik.ylb.R;

import unnamed.ImageLockCellData;
import unnamed.ImageLockListener;

/**
 * Small preview of a pattern entered in an ImageLock.
 * 图形锁预览
 */
public class ImageLockView extends View implements ImageLockListener {

	Paint paint = new Paint();

    Bitmap unselectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.smallcircle);
    int unselectedRadius = unselectedBitmap.getWidth() / 2;
    Bitmap selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.smallcirclesel);
    int selectedSize = selectedBitmap.getWidth();
    int selectedRadius = selectedSize / 2;
	
    int width, height;
    /**
     * Nine cells indexed 0 to 8 row by row, filled in onMeasure.
     */
    ImageLockCellData[] points = new ImageLockCellData[9];
    ImageLockCellData current = null;
    private static final String className = ImageLock.class.getName();
    
    public ImageLockView(Context context){
    	super(context);
        initPaint();
    }
    
    public ImageLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }
    
    @Override
    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        
    	// The size given by the parent, as ImageLock does (getWidth and getHeight are 0 before the
    	// first layout).
    	width = MeasureSpec.getSize(widthMeasureSpec);
    	height = MeasureSpec.getSize(heightMeasureSpec);
    	
        if (width != 0 && height != 0) {
            ImageLockCellData[] cellArry = this.points;
            int cellArryLen = cellArry.length;

            // Splits the width left after three cells into four equal gaps, one on each side and
            // two between cells. Example: a width of 120 and selectedSize 20 give betweenSpace 15
            // and cell lefts at 15, 50 and 85.
            int betweenSpace = (width - selectedSize * 3) / 4;

            // The grid is aligned to the bottom of the view
            int startY = height - width + betweenSpace;
            int unselectedX = betweenSpace + selectedRadius - unselectedRadius;
            int unselectedY = startY + selectedRadius - unselectedRadius;
            int startX = betweenSpace;

            for (int i = 0; i < cellArryLen; i++) {
                // Rows begin at cells 3 and 6: X returns to the left gap and Y moves down one cell
                // plus one gap.
                if (i == 3 || i == 6) {
                    startX = betweenSpace;
                    unselectedX = betweenSpace + selectedRadius - unselectedRadius;
                    startY = startY + selectedSize + betweenSpace;
                    unselectedY = unselectedY + selectedSize + betweenSpace;
                }

                cellArry[i] = new ImageLockCellData(this , i, unselectedX, unselectedY, startX, startY);

                startX = startX + selectedSize + betweenSpace;
                unselectedX = unselectedX + selectedSize + betweenSpace;
            }
        }
        
        // The measured dimension is left to the View default; the fields above only drive the grid
        // layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
    }

	@Override
	protected void onDraw(Canvas canvas) {
        for (ImageLockCellData imageLockItem : points) {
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
	
    private void initPaint()
    {
        // Line drawing setup.
        Paint paint = this.paint;
        paint.setColor(getResources().getColor(R.color.color_line));
        paint.setAlpha(114);
        // The stroke width equals the unselected dot's full width.
        paint.setStrokeWidth(unselectedBitmap.getWidth());
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

	@Override
	public final void onPatternEntered(int[] pattern) {
        // Null or empty input leaves the current marks unchanged.
        if (pattern == null || pattern.length == 0) {
            return;
        }

        // Each call carries the full sequence, so marking from the first cell again repeats
        // earlier marks and adds the new one, and each cell is linked to the next through
        // nextPosition.
        current = points[pattern[0]];
        current.selected = true;
        ImageLockCellData last = current;

        for (int i = 1; i < pattern.length; i++) {
            last.nextPosition = pattern[i];
            last = points[pattern[i]];
            last.selected = true;
        }
        invalidate();//scheduled to be called on the next frame
	}
	
	@Override
	public final void onLockCleared() {
        // Restoring nextPosition to the cell's own position ends every chain before the next
        // pattern arrives.
        for (ImageLockCellData imageLockItem : points) {
            imageLockItem.selected = false;
            imageLockItem.nextPosition = imageLockItem.position;
        }
        invalidate();
	}	
}
