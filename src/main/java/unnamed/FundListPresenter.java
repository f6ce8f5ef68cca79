/*
 * Loads the fund list for a fragment. load posts params as JSON to the fund-list path with a
 * FundListCallback, which stores the list in fundList and then calls onFundListLoaded.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * 请求基金列表的网络加载类。
 */
public abstract class FundListPresenter extends BaseRequest<FundListPresenter> {
    /**
     * 网络加载任务。
     */
    PostRequest request;
    /**
     * 从网络加载的基金列表。
     */
    public List<MoneyFundItem > fundList;

    /**
     * Takes a fragment rather than an activity; params start as an empty map.
     */
    public FundListPresenter (BaseFragment fragment) {
        super(fragment);
        params = new HashMap<>();
    }

    @Override
    public final void load() {
        request =
                new PostRequest(UrlBuilder.buildUrl("/api/fund/fundlist"),
                        JsonUtils.toJson(params),
                        new FundListCallback(this, MoneyFundListResponse.class));
        // The activity is tried first and the host second; with neither set, nothing is sent.
        if (activity != null) {
            activity.executeRequest(request);
        } else if (host != null) {
            host.addRequest(request);
        }
    }

    /**
     * 加载网络响应成功时，用于更新列表界面。
     * @param list 接口返回的基金列表。
     */
    public abstract void onFundListLoaded(List<MoneyFundItem> list);
}
