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

	/**
	 * The cached pool creates threads on demand and reuses idle ones, with no upper bound.
	 */
	private RequestExecutor(MyApplication application) {
		this.application = application;
		httpClient = HttpClientFactory.getInstance(application);
		executor = Executors.newCachedThreadPool();
	}

	/**
	 * The application passed on the first call is the one kept for building headers.
	 */
	public static RequestExecutor getInstance(MyApplication application) {
		if (instance == null) {
			synchronized (RequestExecutor.class) {
				if (instance == null) {
					instance = new RequestExecutor(application);
				}
			}
		}
		return instance;
	}

    /**
     * Null is ignored. Each call starts a new thread that runs prepare() on the request unless it
     * is already done.
     */
    public final void execute(ApiRequest apirequest) {
        if(apirequest != null)
            (new RequestRunner(this, apirequest)).start();
    }

    /**
     * Adds the JSON content type and the device and app headers, hands over the client factory,
     * then queues the request on the pool.
     */
    public final void submit(ApiRequest apirequest) {
        apirequest.addHeader(new HttpHeader("Content-Type", "application/json"));
        apirequest.addHeader(new HttpHeader("devid", application.getConfig().getDeviceId2()));
        HttpHeader httpheader = new HttpHeader("paltid", application.getConfig().getPlatform());
        apirequest.addHeader(httpheader);
        HttpHeader httpheader1 = new HttpHeader("appver", application.getConfig().getAppVersion());
        apirequest.addHeader(httpheader1);
        HttpHeader httpheader2 = new HttpHeader("model", application.getConfig().getModel());
        apirequest.addHeader(httpheader2);
        HttpHeader httpheader3 = new HttpHeader("localizedModel", application.getConfig().getDeviceName());
        apirequest.addHeader(httpheader3);
        HttpHeader httpheader4 = new HttpHeader("systemName", application.getConfig().getOsName());
        apirequest.addHeader(httpheader4);
        HttpHeader httpheader5 = new HttpHeader("systemVersion", application.getConfig().getOsVersion());
        apirequest.addHeader(httpheader5);
        HttpHeader httpheader6 = new HttpHeader("productid", application.getConfig().getProductId());
        apirequest.addHeader(httpheader6);
        // Must come before queuing, because execute() reads timeouts and schemes from this
        // factory.
        apirequest.setHttpClient(httpClient);
        executor.execute(apirequest);
    }

}
