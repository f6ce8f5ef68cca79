/*
 * Per-cell record for an ImageLockView. It holds a position index, unselectedX/Y and left/top
 * coordinates, a selected flag, and nextPosition, which starts equal to position.
 */
package unnamed;

import com.zenvivik.ylb.widget.ImageLockView;

public final class ImageLockCellData {
	final ImageLockView view;
	public int unselectedX;
	public int left;
    public boolean selected;
    public int unselectedY;
    public int top;
    public int position;
    public int nextPosition;

    public ImageLockCellData(ImageLockView imagelockview, int position, int unselectedX, int unselectedY, int left, int top)
    {
        view = imagelockview;
        this.position = position;
        // Links to itself until a next cell is chosen.
        nextPosition = position;
        this.unselectedX = unselectedX;
        this.unselectedY = unselectedY;
        this.left = left;
        this.top = top;
    }
}
