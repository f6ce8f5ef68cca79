/*
 * Loads history chart data one chart at a time. Each load posts params to the simple-history path
 * with a HistoryItemCallback. pendingRequests maps each valuetype to its newest request, so the
 * callback can tell which chart a reply belongs to. Subclasses receive data through onItemLoaded
 * and failures through onItemRemoved.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

/**
 * 请求基金历史收益图表数据的网络加载类。
 */
public abstract class FundHistoryPresenter extends BaseRequest<FundHistoryPresenter> {
    /**
     * 按 valuetype 记录尚未完成的网络请求任务。
     * @see unnamed.HistoryItemCallback#onResponse(ProfitDetailResponse)
     */
    HashMap<String, PostRequest> pendingRequests;
    /**
     * 网络请求任务。
     */
    private PostRequest request;
    /**
     * 网络响应的业务数据属性。
     */
    PerformanceTrend data;

    public FundHistoryPresenter(BaseActivity activity) {
        super(activity);
        params = new HashMap<>();
        // Starts empty; an entry is added on each load and removed when that request's reply or
        // error arrives.
        pendingRequests = new HashMap<>();
    }

    @Override
    public final void load() {
        // 构建网络访问路径、请求参数和响应回调。
        request =
                new PostRequest(UrlBuilder.buildUrl("/api/fund/history/simple"),
                        JsonUtils.toJson(params),
                        new HistoryItemCallback(this, ProfitDetailResponse.class));

        if (activity != null) {
            // 开始执行网络访问任务。
            activity.executeRequest(request);
        } else if (host != null) {
            // 开始执行网络访问任务。
            host.addRequest(request);
        }

        // 同一 valuetype 已有请求时取消旧请求，只保留最新的请求。
        String valueType = params.get("valuetype");
        // The new request has already been sent and then replaces the old one in the map. A reply
        // to the replaced request therefore no longer matches any entry.
        if (pendingRequests.containsKey(valueType)) {
            activity.cancelRequest(pendingRequests.get(valueType));
        }
        // The key is the raw valuetype string, which the callback later parses back into the chart
        // id.
        pendingRequests.put(valueType, request);
    }

    /**
     * 加载图表出错时被调用。
     * @param chartId 图表的 valuetype 数值，找不到时为 -1。
     */
    public abstract void onItemRemoved(int chartId);

    /**
     * 显示单个图表的数据。
     * @param data 单个图表所需要的数据。
     * @param chartId 图表的 valuetype 数值。
     */
    public abstract void onItemLoaded(PerformanceTrend data, int chartId);
}
