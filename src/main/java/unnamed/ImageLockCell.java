package unnamed;

import com.zenvivik.ylb.widget.ImageLock;

public final class ImageLockCell {
	final ImageLock lock;
	public int unselectedX;
	public int left;
    public boolean selected;
    public int unselectedY;
    public int top;
    public int position;
    public int nextPosition;

    public ImageLockCell(ImageLock imagelock, int position, int unselectedX, int unselectedY, int left, int top)
    {
        lock = imagelock;
        this.position = position;
        // Links to itself until a next cell is chosen.
        nextPosition = position;
        this.unselectedX = unselectedX;
        this.unselectedY = unselectedY;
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
     * Uses strict bounds, so edge points fall outside. The extent comes from lock.selectedSize.
     */
    public final boolean containsPoint(int x, int y)
    {
        boolean xin = x > left && x < left + lock.selectedSize;
        boolean yin = y > top && y < top + lock.selectedSize;
        return xin && yin;
    }
}
