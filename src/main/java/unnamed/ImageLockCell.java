package unnamed;

import com.zenvivik.ylb.widget.ImageLock;

public final class ImageLockCell {
	final ImageLock lock;
	public int column;
	public int left;
    public boolean selected;
    public int size;
    public int top;
    public int position;
    public int originalPosition;

    public ImageLockCell(ImageLock imagelock, int position, int column, int size, int left, int top)
    {
        lock = imagelock;
        this.position = position;
        // Keeps the starting position even after position is reassigned.
        originalPosition = position;
        this.column = column;
        this.size = size;
        this.left = left;
        this.top = top;
    }
    
    public final int getScreenX()
    {
        // The cell center is the top-left corner offset by lock.selectedRadius.
        return left + lock.selectedRadius;
    }

    public final int getScreenY()
    {
        return top + lock.selectedRadius;
    }
    
    /**
     * Uses strict bounds, so edge points fall outside. The extent comes from lock.selectedSize,
     * not size.
     */
    public final boolean containsPoint(int x, int y)
    {
        boolean xin = x > left && x < left + lock.selectedSize;
        boolean yin = y > top && y < top + lock.selectedSize;
        return xin && yin;
    }
}
