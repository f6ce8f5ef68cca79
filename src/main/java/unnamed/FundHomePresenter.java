/*
 * Loads either the fund home or the prolive home from one presenter. url selects the path, load
 * posts params as JSON with a FundHomeCallback, and onHomeLoaded receives the data. Each switch
 * method changes url and reloads immediately.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

/**
 * 请求基金首页或 prolive 首页数据的网络加载类。
 */
public abstract class FundHomePresenter extends BaseRequest<FundHomePresenter> {
    PostRequest request;
    /**
     * 首页的业务数据属性
     */
    FundListData home;
    /**
     * Starts on the fund home path. Only the two switch methods change it, and load reads its
     * current value each time.
     */
    private String url;

    public FundHomePresenter(BaseActivity activity) {
        super(activity);
        params = new HashMap<>();
        url = "/api/fund/home";
    }

    @Override
    public final void load() {
        // 构建网络访问路径、参数及响应回调。
        request = new PostRequest(
                UrlBuilder.buildUrl(url),
                JsonUtils.toJson(params),
                new FundHomeCallback(this, FundListResponse.class));

        if (activity != null) {
            activity.executeRequest(request);
        } else if (host != null) {
            host.addRequest(request);
        }
    }

    /**
     * 完成加载网络数据后更新界面。
     */
    public abstract void onHomeLoaded(FundListData data);

    /**
     * 将 url 切换为 prolive 首页，然后重新加载网络数据。
     */
    public final void switchToProlive() {
        url = "/api/prolive/home";
        load();
    }

    /**
     * 将 url 切换为基金首页，然后重新加载网络数据。
     */
    public final void switchToFundHome() {
        url = "/api/fund/home";
        load();
    }
}
