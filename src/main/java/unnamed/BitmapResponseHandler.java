package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.List;
import java.util.Map;

public abstract class BitmapResponseHandler extends ResponseHandler {
    /**
     * onBitmapLoaded gets null for an empty body or for bytes BitmapFactory cannot decode, so
     * implementations must accept null.
     */
    @Override
    public final void onSuccess(int i, String s, Map<String, List<String>> map, byte abyte0[]) {
        Bitmap bitmap;
        if (abyte0 != null) {
            bitmap = BitmapFactory.decodeByteArray(abyte0, 0, abyte0.length);
        } else {
            bitmap = null;
        }
        onBitmapLoaded(bitmap);
    }

    /**
     * The response is never null here, because ResponseHandler supplies one for every failure.
     */
    @Override
    public final void handleFailure(ResponseData responseData, Exception ex) {
        onError(responseData.getStatusCode(), responseData.getMessage(), ex);
    }

    protected abstract void onError(int i, String s, Throwable throwable);

    protected abstract void onBitmapLoaded(Bitmap bitmap);
}
