/*
 * Handles replies to PreSellPlanPresenter.load. An accepted SellResponse is stored in
 * presenter.plan and passed to onPlanLoaded, and a rejected one is toasted through onError.
 * Loading UI is shown and released on presenter.request, using the activity when present and the
 * host otherwise.
 */
package unnamed;

/**
 * PreSellPlanPresenter 加载减仓计划的回调接口
 */
final class PreSellPlanCallback extends JsonResponseHandler<SellResponse> {
    final PreSellPlanPresenter presenter;

    PreSellPlanCallback(PreSellPlanPresenter presenter, Class<SellResponse> clazz) {
        super(clazz);

        this.presenter = presenter;
    }

    @Override
    protected final void onSuccess(SellResponse response) {
        if (presenter.checkResult(response)) {
            // The data is stored before onPlanLoaded runs, so the public plan field is current
            // inside it.
            presenter.plan = response.getData();
            presenter.onPlanLoaded(presenter.plan);
        } else {
            // A server rejection reuses the error path with ret and msg and no Throwable.
            onError(response.getRet(), response.getMsg(), null);
        }
    }

    @Override
    protected final void onError(int code, String message, Throwable e) {
        if (presenter.activity != null) {
            presenter.activity.showToast(message);
        } else if (presenter.host != null) {
            presenter.host.showToast(message);
        }
    }

    @Override
    public final void handleCancel() {
        if (presenter.activity != null) {
            presenter.activity.showLoadingDialog(presenter.request);
        } else if (presenter.host != null) {
            presenter.host.showLoading(presenter.request);
        }
    }

    @Override
    public final void handleFinish() {
        if (presenter.activity != null) {
            presenter.activity.unbindLoading(presenter.request);
        } else if (presenter.host != null) {
            presenter.host.detachRequest(presenter.request);
        }
    }
}
