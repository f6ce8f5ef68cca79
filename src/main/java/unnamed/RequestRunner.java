/*
 * Thread that calls the request's prepare unless the request reports itself done; GetRequest and
 * PostRequest use prepare to cancel.
 */
package unnamed;

final class RequestRunner extends Thread {
    final RequestExecutor executor;
    private final ApiRequest request;

    RequestRunner(RequestExecutor executor, ApiRequest request) {
        this.executor = executor;
        this.request = request;
    }

    @Override
    public final void run() {
        if(!request.isDone())
            request.prepare();
    }
}
