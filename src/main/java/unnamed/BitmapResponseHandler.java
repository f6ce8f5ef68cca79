/*
 * Turns a successful response body into a Bitmap and routes failures to onError, so subclasses
 * only implement onBitmapLoaded and onError.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.List;
import java.util.Map;

public abstract class BitmapResponseHandler extends ResponseHandler {
    @Override
    public final void onSuccess(int statusCode, String message, Map<String, List<String>> headers, byte body[]) {
        Bitmap bitmap;
        if (body != null) {
            // decodeByteArray returns null when the bytes are not a decodable image, so
            // onBitmapLoaded must accept null for that case as well as for a missing body.
            bitmap = BitmapFactory.decodeByteArray(body, 0, body.length);
        } else {
            bitmap = null;
        }
        onBitmapLoaded(bitmap);
    }

    @Override
    public final void handleFailure(ResponseData responseData, Exception ex) {
        onError(responseData.getStatusCode(), responseData.getMessage(), ex);
    }

    protected abstract void onError(int statusCode, String message, Throwable throwable);

    protected abstract void onBitmapLoaded(Bitmap bitmap);
}
