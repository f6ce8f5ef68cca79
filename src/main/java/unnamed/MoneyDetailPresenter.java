/*
 * Loads one money fund's detail. load posts params as JSON to the money-detail path with a
 * MoneyDetailCallback, which stores the result in detail and then calls onDetailLoaded.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

/**
 * 货币基金详情页的网络加载类。
 */
public abstract class MoneyDetailPresenter extends BaseRequest<MoneyDetailPresenter> {
    PostRequest request;
    /**
     * 当前货币基金的信息。
     */
    public MaturityData detail;

    public MoneyDetailPresenter(BaseActivity activity) {
        super(activity);
        params = new HashMap<>();
    }

    @Override
    public final void load() {
        // 构建网络访问路径、参数及响应回调。
        request = new PostRequest(
                UrlBuilder.buildUrl("/api/money/user/moneydetail"),
                JsonUtils.toJson(params),
                new MoneyDetailCallback(this, MaturityResponse.class));
        // The activity is preferred over the host; with neither set, the request is not sent.
        if (activity != null) {
            activity.executeRequest(request);
        } else if (host != null) {
            host.addRequest(request);
        }
    }

    /**
     * 更新货币基金详情界面。
     * @param data 基金详情界面所需的基金信息
     */
    public abstract void onDetailLoaded(MaturityData data);
}
