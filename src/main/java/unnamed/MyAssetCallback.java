/*
 * Handles MyAssetPresenter replies. An accepted AssetSummaryResponse is stored in presenter.asset
 * and passed to onAssetLoaded. A rejected reply or a network error calls onAssetError and then
 * shows a toast. Loading UI goes through the presenter's own showLoading and unbindLoading, not
 * through the activity or host.
 */
package unnamed;

/**
 * MyAssetPresenter 的网络响应回调接口
 */
final class MyAssetCallback extends JsonResponseHandler<AssetSummaryResponse> {
    final MyAssetPresenter presenter;

    MyAssetCallback(MyAssetPresenter presenter, Class<AssetSummaryResponse> clazz) {
        super(clazz);

        this.presenter = presenter;
    }

    @Override
    protected final void onSuccess(AssetSummaryResponse response) {
        if (presenter.checkResult(response)) {
            presenter.asset = response.getData();
            presenter.onAssetLoaded(presenter.asset);
        } else {
            onError(response.getRet(), response.getMsg(), null);
        }
    }

    @Override
    protected final void onError(int ret, String message, Throwable e) {
        // onAssetError runs before the toast, for server rejections as well as network errors.
        presenter.onAssetError(message);

        if (presenter.activity != null) {
            presenter.activity.showToast(message);
        } else if (presenter.host != null) {
            presenter.host.showToast(message);
        }
    }

    @Override
    public final void handleCancel() {
        // At the start: showLoading shows the loading UI for presenter.request, and
        // unbindLoading in handleFinish unbinds it.
        presenter.showLoading(presenter.request);
    }

    @Override
    public final void handleFinish() {
        presenter.unbindLoading(presenter.request);
    }
}
