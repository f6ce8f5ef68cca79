/*
 * Loads the user's sell-down plan list and can cancel the plan; both actions post the same params
 * as JSON to different paths. load uses PreSellListCallback, which fills sellPlan and calls
 * onPreSellLoaded. cancelSellPlan uses CancelSellPlanCallback, which calls onCancelled.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

public abstract class PreSellListPresenter extends BaseRequest<PreSellListPresenter>{
    /**
     * Holds whichever request was started last, from load or from cancelSellPlan; both callbacks
     * show and release loading UI on this field.
     */
    PostRequest request;
    PreSellData sellPlan;

    public PreSellListPresenter(BaseActivity activity) {
        super(activity);
        params = new HashMap<>();
    }

    @Override
    public final void load() {
        // 设置网络访问路径。
        request =
                new PostRequest(UrlBuilder.buildUrl("/api/money/preselllist"),
                        // 设置网络访问的参数。
                        JsonUtils.toJson(params),
                        new PreSellListCallback(this, PreSellResponse.class));

        if (activity != null) {
            // 开始执行网络访问任务。
            activity.executeRequest(request);
        } else if (host != null) {
            // 开始执行网络访问任务。
            host.addRequest(request);
        }
    }

    /**
     * 取消用户的减仓方案。
     */
    public final void cancelSellPlan() {
        // Reuses params unchanged, so the cancel request carries the same fields as the list load.
        request = new PostRequest(
                UrlBuilder.buildUrl("/api/money/cancelsellplan"),
                JsonUtils.toJson(params),
                new CancelSellPlanCallback(this, BaseResponse.class));

        if (activity != null) {
            // 开始执行网络访问任务。
            activity.executeRequest(request);
        } else if (host != null) {
            // 开始执行网络访问任务。
            host.addRequest(request);
        }
    }

    /**
     * 取消减仓方案成功后被调用。
     */
    public abstract void onCancelled();

    /**
     * 加载减仓方案列表成功后被调用。
     * @param sellPlan 用户的减仓方案列表。
     */
    public abstract void onPreSellLoaded(PreSellData sellPlan);
}
