/*
 * Maps each history-chart reply back to its chart. It finds the valuetype key in
 * presenter.pendingRequests that holds this handler's own request, removes that entry, and reports
 * the chart as loaded or removed. Success and error run the same lookup.
 */
package unnamed;

import java.util.Map;

/**
 * FundHistoryPresenter 的网络响应回调接口
 */
final class HistoryItemCallback extends JsonResponseHandler<ProfitDetailResponse> {
    final FundHistoryPresenter presenter;

    HistoryItemCallback(FundHistoryPresenter presenter, Class<ProfitDetailResponse> clazz) {
        super(clazz);
        this.presenter = presenter;
    }

    @Override
    protected final void onSuccess(ProfitDetailResponse response) {
        int id = -1;
        /**
         * 查找图表在 presenter.pendingRequests 中的键值。
         * 若该请求已被删除，则它的键值为 -1
         */
        for (Map.Entry<String, PostRequest> entry: presenter.pendingRequests.entrySet()) {
            if (entry.getValue() == task) {
                // The valuetype key is parsed as an int; for example, a key of "3" gives id 3.
                id = Integer.valueOf(entry.getKey());
                break;
            }
        }

        // A request replaced by a newer one for the same valuetype is no longer in the map. Its
        // reply therefore leaves id at -1, and nothing is reported.
        if (id > 0) {
            // 移除该请求
            presenter.pendingRequests.remove(String.valueOf(id));
            if (presenter.checkResult(response)) {
                // 显示图表
                presenter.data = response.getData();
                presenter.onItemLoaded(response.getData(), id);
            } else {
                // The entry was removed above, so the chart is reported here by its id.
                presenter.onItemRemoved(id);
            }
        }
    }

    @Override
    protected final void onError(int code, String message, Throwable e) {
        int id = -1;
        /**
         * 查找图表在 presenter.pendingRequests 中的键值。
         * 若该请求已被删除，则它的键值为 -1
         */
        for (Map.Entry<String, PostRequest> entry: presenter.pendingRequests.entrySet()) {
            if (entry.getValue() == task) {
                id = Integer.valueOf(entry.getKey());
                break;
            }
        }

        if (id > 0) {
            // 移除该请求
            presenter.pendingRequests.remove(String.valueOf(id));
        }

        // This runs even when nothing matched, and in that case the id passed is -1.
        presenter.onItemRemoved(id);
    }
}
