package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

/**
 * 以 GET 或 POST 方式请求同一接口的网络访问类。
 */
public abstract class PlanDetailPresenter extends BaseRequest<PlanDetailPresenter> {
    /**
     * 以 GET 方式请求的网络访问任务。
     */
    private GetRequest request;
    /**
     * 以 "POST" 方式请求的网络访问任务。
     * @see unnamed.PlanDetailPresenter#url
     */
    PostRequest legacyRequest;
    /**
     * 请求的接口路径。
     */
    public String url;
    /**
     * 接口返回的数据。
     */
    ProfitData plan;

    /**
     * url has no default here; it must be set before load or reload.
     */
    public PlanDetailPresenter(BaseActivity activity) {
        super(activity);
        params = new HashMap<>();
    }

    /**
     * 以 GET 方式加载数据。
     */
    @Override
    public final void load() {
        // 设置网络访问路径、请求参数及网络访问业务数据与界面的桥梁。
        request =
                new GetRequest(DisplayUtils.buildQueryUrl(UrlBuilder.buildUrl(url), params),
                        new PlanDetailCallback(this, ProfitResponse.class));

        // 开始网络访问
        if (activity != null) {
            // Here params go into the query string; reload sends them as a JSON body. Both use the
            // same url and fill the same plan.
            activity.executeRequest(request);
        } else if (host != null) {
            host.addRequest(request);
        }
    }

    /**
     * 通过 "POST" 请求同一接口。
     * @see PlanDetailPresenter#legacyRequest
     * @see unnamed.PlanDetailPresenter#url
     */
    public void reload() {
        // Kept apart from the GET request; the POST callback keys its loading UI on this field.
        legacyRequest =
                new PostRequest(UrlBuilder.buildUrl(url),
                        JsonUtils.toJson(params),
                        new PlanDetailReloadCallback(this, ProfitResponse.class));

        if (activity != null) {
            activity.executeRequest(legacyRequest);
        } else if (host != null) {
            host.addRequest(legacyRequest);
        }
    }

    /**
     * 加载成功后被调用。
     * @param plan 接口返回的数据。
     */
    public abstract void onPlanLoaded(ProfitData plan);
}
