/*
 * Carries request callbacks from worker threads to the thread that created the handler. Each
 * ResponseCallback method packs its arguments into a Message with a numeric code and sends it
 * through a ResponseMessageHandler, which calls dispatchMessage back on that thread.
 * dispatchMessage unpacks the arguments and calls onSuccess, handleFailure, or the start, finish
 * and cancel hooks. Non-200 responses and transport exceptions both become failures with a status
 * code, so subclasses see one failure path.
 */
package unnamed;

import android.os.Message;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

public abstract class ResponseHandler implements ResponseCallback {
    private static final String TAG = ResponseHandler.class.getName();
    private ResponseMessageHandler handler;
    public ApiRequest task;

    public ResponseHandler() {
        // Handler's no-argument constructor binds to the current thread's Looper, so this object
        // must be created on a thread that has one, usually the main thread; all callbacks then
        // run there.
        handler = new ResponseMessageHandler(this);
    }

    @Override
    public final void onStart() {
        // Message codes: 0 success, 1 failure, 2 cancel, 3 finish, 4 progress, 5 retry, 6 start;
        // dispatchMessage switches on the same numbers.
        Message message = handler.obtainMessage(6, null);
        postMessage(message);
    }

    @Override
    public final void onCancel() {
        Message message = handler.obtainMessage(2, null);
        postMessage(message);
    }

    @Override
    public final void onFailure(ResponseData response, Exception ex) {
        // A real response keeps its own status and message; without one, a synthetic HttpResponse
        // is built from the exception type.
        if (response != null) {
            int statusCode = response.getStatusCode();
            String statusMessage = response.getMessage();
            Message message = handler.obtainMessage(1,
                    new Object[]{statusCode, statusMessage, response, ex});
            postMessage(message);
        } else {
            // No exception maps to -1, a SocketTimeoutException to 408, a ConnectException to 601,
            // and any other exception to -1, each with a fixed message.
            if (ex == null) {
                Message message = handler.obtainMessage(1,
                        new Object[]{-1, "\u83B7\u53D6\u6570\u636E\u5931\u8D25,\u8BF7\u68C0\u67E5\u7F51\u7EDC\uFF01",
                                new HttpResponse(-1, "\u83B7\u53D6\u6570\u636E\u5931\u8D25,\u8BF7\u68C0\u67E5\u7F51\u7EDC\uFF01"), ex});
                postMessage(message);
                return;
            } else if ((ex instanceof SocketTimeoutException)) {
                Message message = handler.obtainMessage(1,
                        new Object[]{408, "\u7F51\u7EDC\u8BFB\u53D6\u8D85\u65F6\uFF01",
                                new HttpResponse(408, "\u7F51\u7EDC\u8BFB\u53D6\u8D85\u65F6\uFF01"), ex});
                postMessage(message);
                return;
            } else if ((ex instanceof ConnectException)) {
                Message message = handler.obtainMessage(1,
                        new Object[]{601, "\u65E0\u6CD5\u8FDE\u63A5\u670D\u52A1\u5668\uFF01",
                                new HttpResponse(601, "\u65E0\u6CD5\u8FDE\u63A5\u670D\u52A1\u5668\uFF01"), ex});
                postMessage(message);
                return;
            } else {
                Message message = handler.obtainMessage(1,
                        new Object[]{-1, "\u83B7\u53D6\u6570\u636E\u5931\u8D25,\u8BF7\u68C0\u67E5\u7F51\u7EDC\uFF01",
                                new HttpResponse(-1, "\u83B7\u53D6\u6570\u636E\u5931\u8D25,\u8BF7\u68C0\u67E5\u7F51\u7EDC\uFF01"), ex});
                postMessage(message);
                return;
            }
        }
    }

    @Override
    public final void onFinish() {
        Message message = handler.obtainMessage(3, null);
        postMessage(message);
    }

    @Override
    public final void onRetry(int times) {
        Message message = handler.obtainMessage(5, new Object[]{times});
        postMessage(message);
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        // Only exactly 200 counts as success; e.g. a 204 or 404 goes to onFailure with a null
        // exception, so handleFailure receives that response with its own status.
        if (responseData.getStatusCode() == 200) {
            int statusCode = responseData.getStatusCode();
            String statusMessage = responseData.getMessage();
            Map<String, List<String>> headers = responseData.getHeaders();
            byte body[] = responseData.getBody();
            Message message = handler.obtainMessage(0, new Object[]{
                    statusCode, statusMessage, headers, body
            });
            postMessage(message);
            return;
        } else {
            onFailure(responseData, null);
            return;
        }
    }

    protected final void dispatchMessage(Message message) {
        switch (message.what) {
            case 6:
                handleStart();
                break;

            case 5:
                Object retryArgs[] = (Object[]) message.obj;
                int retryTimes = ((Integer) retryArgs[0]).intValue();
                StringBuilder retryLog = (new StringBuilder("retry times :")).append(retryTimes);
                break;

            case 4:
                Object progressArgs[] = (Object[]) message.obj;
                int total = ((Integer) progressArgs[0]).intValue();
                int received = ((Integer) progressArgs[1]).intValue();
                StringBuilder progressLog = (new StringBuilder("total :")).append(total).append(", received : ").append(received);
                break;

            case 3:
                handleFinish();
                break;

            case 2:
                handleCancel();
                break;

            case 1:
                // Only the response and exception are read; the status and message at indices 0
                // and 1 repeat what the response holds.
                Object failureArgs[] = (Object[]) message.obj;
                ResponseData response = (ResponseData) failureArgs[2];
                Exception ex = (Exception) failureArgs[3];
                handleFailure(response, ex);
                break;

            case 0:
                Object successArgs[] = (Object[]) message.obj;
                int statusCode = ((Integer) successArgs[0]).intValue();
                String statusMessage = (String) successArgs[1];
                Map headers = (Map) successArgs[2];
                byte body[] = (byte[]) successArgs[3];
                onSuccess(statusCode, statusMessage, headers, body);
                break;
        }
    }

    private void postMessage(Message message) {
        // Messages posted from an interrupted thread are dropped, so an interrupted worker
        // produces no further callbacks.
        if(!Thread.currentThread().isInterrupted())
            handler.sendMessage(message);
    }

    /**
     * The cancel, start and finish hooks do nothing unless overridden; they run on the handler's
     * thread.
     */
    public void handleCancel() {
    }

    public void handleStart() {
    }

    public void handleFinish() {
    }

    public final void setTask(ApiRequest task) {
        this.task = task;
    }

    public abstract void onSuccess(int statusCode, String message, Map<String, List<String>> headers, byte[] body);

    public abstract void handleFailure(ResponseData responseData, Exception ex);
}
