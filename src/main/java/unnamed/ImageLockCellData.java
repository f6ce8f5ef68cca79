package unnamed;

import com.zenvivik.ylb.widget.ImageLockView;

public final class ImageLockCellData {
	final ImageLockView view;
	public int column;
	public int left;
    public boolean selected;
    public int size;
    public int top;
    public int position;
    public int originalPosition;

    public ImageLockCellData(ImageLockView imagelockview, int position, int column, int size, int left, int top)
    {
        view = imagelockview;
        this.position = position;
        // originalPosition keeps the starting value even after the public position field is
        // reassigned.
        originalPosition = position;
        this.column = column;
        this.size = size;
        this.left = left;
        this.top = top;
    }
}
