/*
 * Singleton that runs requests off the calling thread. submit stamps each request with a JSON
 * content type and device and app headers, attaches the shared HttpClientFactory and queues it on
 * a cached thread pool, which reuses idle threads and creates new ones as needed. execute instead
 * starts a dedicated RequestRunner thread.
 */
package unnamed;

import com.zenvivik.ylb.MyApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestExecutor {
    private static RequestExecutor instance;
    private static final String TAG = RequestExecutor.class.getName();
    private MyApplication application;
    private HttpClientFactory httpClient;
    private ExecutorService executor;

	private RequestExecutor(MyApplication application) {
		this.application = application;
		httpClient = HttpClientFactory.getInstance(application);
		executor = Executors.newCachedThreadPool();
	}

	public static RequestExecutor getInstance(MyApplication application) {
		// Double-checked: the lock is taken only while no instance exists; the argument of later
		// calls is ignored.
		if (instance == null) {
			synchronized (RequestExecutor.class) {
				if (instance == null) {
					instance = new RequestExecutor(application);
				}
			}
		}
		return instance;
	}

    public final void execute(ApiRequest request) {
        // A null request is ignored; otherwise the runner calls the request's prepare, which in
        // GetRequest and PostRequest cancels it.
        if(request != null)
            (new RequestRunner(this, request)).start();
    }

    public final void submit(ApiRequest request) {
        request.addHeader(new HttpHeader("Content-Type", "application/json"));
        request.addHeader(new HttpHeader("devid", application.getConfig().getDeviceId()));
        request.addHeader(new HttpHeader("paltid", application.getConfig().getPlatform()));
        request.addHeader(new HttpHeader("appver", application.getConfig().getAppVersion()));
        request.addHeader(new HttpHeader("model", application.getConfig().getModel()));
        request.addHeader(new HttpHeader("localizedModel", application.getConfig().getDeviceName()));
        request.addHeader(new HttpHeader("systemName", application.getConfig().getOsName()));
        request.addHeader(new HttpHeader("systemVersion", application.getConfig().getOsVersion()));
        request.addHeader(new HttpHeader("productid", application.getConfig().getProductId()));
        // The factory is attached before queuing so it is in place before the request can run on a
        // pool thread.
        request.setHttpClient(httpClient);
        executor.execute(request);
    }

}
