/*
 * Loads the user's asset summary for a fragment. load posts params as JSON to the my-asset path
 * with a MyAssetCallback and starts it through the inherited execute, instead of choosing between
 * activity and host itself. Results arrive in onAssetLoaded and failures in onAssetError.
 */
package unnamed;

import java.util.HashMap;

/**
 * 请求用户资产汇总的网络加载类。
 */
public abstract class MyAssetPresenter extends BaseRequest<MyAssetPresenter> {
    /**
     * 网络加载任务。
     */
    PostRequest request;
    /**
     * 网络访问服务器得到的用户资产汇总信息。
     */
    public AssetSummary asset;

    public MyAssetPresenter(BaseFragment fragment) {
        super(fragment);
        params = new HashMap<>();
    }

    @Override
    public final void load() {
        // 设置网络访问路径。
        request =
                new PostRequest(UrlBuilder.buildUrl("/api/account/myasset"),
                        // 设置网络访问的参数。
                        JsonUtils.toJson(params),
                        new MyAssetCallback(this, AssetSummaryResponse.class));
        // 开始网络访问
        execute(request);
    }

    /**
     * 加载出错时被调用。
     * @param message 异常信息。
     */
    public abstract void onAssetError(String message);

    /**
     * 资产信息加载成功后被调用。
     * @param asset 该用户的资产信息。
     */
    public abstract void onAssetLoaded(AssetSummary asset);
}
