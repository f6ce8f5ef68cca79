/*
 * Loads the money-fund home data. putUserParams fills params, load posts them as JSON to the money
 * home path with a MoneyHomeCallback, and subclasses update the page in onHomeLoaded.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

/**
 * 请求货币基金首页数据的网络加载类。
 */
public abstract class MoneyHomePresenter extends BaseRequest<MoneyHomePresenter> {
    PostRequest request;
    /**
     * 接口返回的首页数据。
     */
    MoneyData home;

    public MoneyHomePresenter(BaseActivity activity) {
        super(activity);
        params = new HashMap<>();
    }

    @Override
    public final void load() {
        // 设置网络访问路径、请求参数及网络访问业务数据与界面的桥梁。
        request = new PostRequest(
                UrlBuilder.buildUrl("/api/money/home"),
                JsonUtils.toJson(params),
                new MoneyHomeCallback(this, MoneyResponse.class));
        if (activity != null) {
            activity.executeRequest(request);
        } else if (host != null) {
            host.addRequest(request);
        }
    }

    /**
     * 完成加载网络数据后更新界面。
     */
    public abstract void onHomeLoaded(MoneyData data);

    /**
     * 设置 userid 和 sessionid 参数，不足两个时不做处理。
     * @param strings params 所需的参数。
     */
    public final void putUserParams(String... strings) {
        // With fewer than two values params stay unchanged, and any values after the second are
        // ignored.
        if (strings.length >= 2) {
            putParam("userid", strings[0]);
            putParam("sessionid", strings[1]);
        }
    }
}
