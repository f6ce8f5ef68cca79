/*
 * Handles the response to AppRecommendActivity's recommended-app request. On success it parses the
 * JSON into a ProductListResponse and, when the return code is 1, replaces the activity's app list
 * and refreshes its adapter. A non-1 code or an HTTP error shows a toast instead. handleCancel and
 * handleFinish bind and release the loading dialog for the same request object.
 */
package unnamed;

import com.zenvivik.ylb.activity.AppRecommendActivity;

public final class AppRecommendCallback extends StringResponseHandler {

    final AppRecommendActivity activity;

    public AppRecommendCallback(AppRecommendActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleCancel() {
        activity.showLoadingDialog(AppRecommendActivity.getAppListRequest(activity));
    }

    @Override
    protected final void onSuccess(String data) {
        ProductListResponse response = JsonUtils.fromJson(data, ProductListResponse.class);
        // Only retCode 1 counts as success; any other code keeps the old list and shows a "data
        // error" toast.
        if (response.getRetCode() == 1) {
            AppRecommendActivity.getAppList(activity).clear();
            AppRecommendActivity.getAppList(activity).addAll(response.getProductList());
            AppRecommendActivity.getAdapter(activity).notifyDataSetChanged();
        } else {
            activity.app.showToast("数据错误！");
        }
    }

    @Override
    protected final void onError(int statusCode, String content) {
        activity.app.showToast(content);
    }

    @Override
    public final void handleFinish() {
        activity.unbindLoading(AppRecommendActivity.getAppListRequest(activity));
    }

}
