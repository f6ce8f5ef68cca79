/*
 * Decodes a successful body as UTF-8 JSON into the model class given at construction and passes
 * the result to the typed onSuccess; failures go to onError with the response's status and
 * message.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

public abstract class JsonResponseHandler<T extends BaseResponse> extends ResponseHandler {
    private Class<T> modelClass;

    public JsonResponseHandler(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    @Override
    public final void onSuccess(int statusCode, String message, Map<String, List<String>> headers, byte[] body) {
        try {
            onSuccess(JsonUtils.fromJson(new String(body, "UTF-8"), modelClass));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void handleFailure(ResponseData responseData, Exception ex) {
        onError(responseData.getStatusCode(), responseData.getMessage(), ex);
    }

    protected abstract void onError(int statusCode, String message, Throwable throwable);

    protected abstract void onSuccess(T t);
}
