/*
 * Handles the reply to a fund detail load for FundDetailPresenter. A response that passes
 * presenter.checkResult is stored in presenter.detail and then given to onDetailLoaded. Anything
 * else goes to onError, which shows the message as a toast on the presenter's activity or host.
 * handleCancel opens the loading UI keyed by presenter.request, and handleFinish releases it. Each
 * of these picks its target by the same rule: activity first, then host.
 */
package unnamed;

/**
 * FundDetailPresenter 的网络加载回调接口。
 */
final class FundDetailPresenterCallback extends JsonResponseHandler<AssetDetailResponse> {
    /**
     * The presenter is read and written directly through its fields, and this handler never checks
     * it for null.
     */
    final FundDetailPresenter presenter;

    FundDetailPresenterCallback(FundDetailPresenter presenter, Class<AssetDetailResponse> clazz) {
        super(clazz);
        this.presenter = presenter;
    }

    @Override
    protected final void onSuccess(AssetDetailResponse response) {
        if (presenter.checkResult(response)) {
            // The detail is cached first, so onDetailLoaded may also read presenter.detail.
            presenter.detail = response.getData();
            presenter.onDetailLoaded(presenter.detail);
        } else {
            // A rejected response only produces a toast, like a transport error.
            onError(response.getRet(), response.getMsg(), null);
        }
    }

    @Override
    protected final void onError(int code, String message, Throwable e) {
        // activity takes precedence over host; with both null the message is dropped.
        if (presenter.activity != null) {
            presenter.activity.showToast(message);
        } else if (presenter.host != null) {
            presenter.host.showToast(message);
        }
    }

    @Override
    public final void handleCancel() {
        // Loading UI is keyed by presenter.request, which each load overwrites.
        if (presenter.activity != null) {
            presenter.activity.showLoadingDialog(presenter.request);
        } else if (presenter.host != null) {
            presenter.host.showLoading(presenter.request);
        }
    }

    /**
     * Releases the loading UI that handleCancel opened for the same request, using the same
     * activity-then-host order so both calls reach the same target.
     */
    @Override
    public final void handleFinish() {
        if (presenter.activity != null) {
            presenter.activity.unbindLoading(presenter.request);
        } else if (presenter.host != null) {
            presenter.host.detachRequest(presenter.request);
        }
    }
}
