/*
 * Puts a downloaded bitmap into the ImageView of the recommendation list that carries the tag
 * given at construction; failures are ignored, leaving the view as it was.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenvivik.ylb.activity.AppRecommendActivity;

final class TaggedBitmapCallback extends BitmapResponseHandler {
    final AppRecommendAdapter adapter;
    private final String tag;

    TaggedBitmapCallback(AppRecommendAdapter appRecommendAdapter, String tag) {
        adapter = appRecommendAdapter;
        this.tag = tag;
    }

    @Override
    protected final void onBitmapLoaded(Bitmap bitmap) {
        // The lookup happens on delivery, not at request time, so the bitmap goes to whichever
        // view holds the tag now.
        ImageView icon = (ImageView) AppRecommendActivity.getListView(adapter.activity).findViewWithTag(tag);
        // A row recycled before its icon arrived no longer holds the tag.
        if (icon != null) {
            icon.setImageBitmap(bitmap);
        }
    }

    @Override
    protected final void onError(int code, String message, Throwable throwable) {
    }
}
