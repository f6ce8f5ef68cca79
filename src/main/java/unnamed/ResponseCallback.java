/*
 * Lifecycle callbacks a running request reports to; ResponseHandler implements each by posting a
 * message.
 */
package unnamed;

public interface ResponseCallback {
    void onStart();

    void onCancel();

    void onFailure(ResponseData responseData, Exception ex);

    void onFinish();

    void onRetry(int times);

    void onResponse(ResponseData responseData);
}
