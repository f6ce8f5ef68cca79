/*
 * Finishes a bank logo download for BankLogoLoader. The pending entry found by this request's id
 * gives the URL to cache the bitmap under and the view to show it in, and the entry is then
 * removed.
 */
package unnamed;

import android.graphics.Bitmap;

final class BankLogoCallback extends BitmapResponseHandler {

    BankLogoCallback(BankLogoLoader loader) {
        parent = loader;
    }

    @Override
    protected final void onBitmapLoaded(Bitmap bitmap) {
        parent.logo = bitmap;
        parent.cache.put(parent.pending.get(task.getRequestId()).url, bitmap);
        BankLogoLoader.setBitmap(bitmap, parent.pending.get(task.getRequestId()).view);
        parent.pending.remove(task.getRequestId());
    }

    /**
     * The pending entry is dropped, so a later loadInto tries that view again.
     */
    @Override
    protected final void onError(int errCode, String msg, Throwable e) {
        parent.pending.remove(task.getRequestId());
    }

    final BankLogoLoader parent;
}
