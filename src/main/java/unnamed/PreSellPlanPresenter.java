/*
 * Loads a sell-down plan and submits it, posting params as JSON to the path held in url. load
 * resets url to the pre-sell path and uses PreSellPlanCallback, which fills plan and calls
 * onPlanLoaded. doSellPlan switches url to the submit path and uses DoSellPlanCallback, which
 * fills doSellResult and calls onPlanSaved.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;

/**
 * 请求和提交减仓计划的网络访问类。
 */
public abstract class PreSellPlanPresenter extends BaseRequest<PreSellPlanPresenter> {
    PostRequest request;
    public SellData plan;
    LiquidationData doSellResult;
    private String url;

    public PreSellPlanPresenter(BaseActivity activity) {
        super(activity);
        params = new HashMap<>();
        url = "/api/money/presellplan";
    }

    @Override
    public final void load() {
        // Reset here because doSellPlan leaves url on the submit path; without this, a load after
        // a submit would post to the submit endpoint.
        url = "/api/money/presellplan";
        // 设置网络访问路径。
        request =
                new PostRequest(UrlBuilder.buildUrl(url),
                        // 设置网络访问的参数。
                        JsonUtils.toJson(params),
                        new PreSellPlanCallback(this, SellResponse.class));

        // 开始执行网络访问任务。
        if (activity != null) {
            activity.executeRequest(request);
        } else if (host != null) {
            host.addRequest(request);
        }
    }

    /**
     * 提交用户的减仓方案。
     */
    public final void doSellPlan() {
        url = "/api/money/dosellplan";
        // Replaces request, the field both callbacks use for loading UI, so a load still running
        // is no longer the one they refer to.
        request = new PostRequest(
                UrlBuilder.buildUrl(url),
                JsonUtils.toJson(params),
                new DoSellPlanCallback(this, LiquidationResponse.class));

        if (activity != null) {
            // 开始执行网络访问任务。
            activity.executeRequest(request);
        } else if (host != null) {
            // 开始执行网络访问任务。
            host.addRequest(request);
        }
    }

    /**
     * 加载减仓计划成功后被调用。
     * @param plan 减仓计划。
     */
    public abstract void onPlanLoaded(SellData plan);

    /**
     * 提交减仓方案成功后被调用。
     * @param result 提交结果。
     */
    public abstract void onPlanSaved(LiquidationData result);
}
