/*
 * Loads the money-fund list for a fragment. load posts params as JSON to the money-list path with
 * a MoneyListCallback, which fills moneyList and calls onMoneyListLoaded.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * 请求货币基金列表的网络加载类。
 */
public abstract class MoneyListPresenter extends BaseRequest<MoneyListPresenter> {
    PostRequest request;
    public List<MoneyFundItem> moneyList;

    /**
     * Takes a fragment rather than an activity; params start as an empty map.
     */
    public MoneyListPresenter(BaseFragment fragment) {
        super(fragment);
        params = new HashMap<>();
    }

    @Override
    public final void load() {
        request =
                new PostRequest(UrlBuilder.buildUrl("/api/money/moneylist"),
                        JsonUtils.toJson(params),
                        new MoneyListCallback(this, MoneyListResponse.class));
        if (activity != null) {
            activity.executeRequest(request);
        } else if (host != null) {
            host.addRequest(request);
        }
    }

    /**
     * 加载网络响应成功时，用于更新列表界面。
     * @param list 接口返回的货币基金列表。
     */
    public abstract void onMoneyListLoaded(List<MoneyFundItem> list);
}
