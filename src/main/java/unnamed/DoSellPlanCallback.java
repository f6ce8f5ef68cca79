/*
 * Handles the reply to PreSellPlanPresenter.doSellPlan. An accepted reply's data is stored in
 * doSellResult before onPlanSaved receives it. A rejected reply goes through onError, which toasts
 * the server message. Loading UI is shown and released on presenter.request, using the activity
 * when present and the host otherwise.
 */
package unnamed;

/**
 * PreSellPlanPresenter 提交减仓方案的回调接口
 */
final class DoSellPlanCallback extends JsonResponseHandler<LiquidationResponse> {
    final PreSellPlanPresenter presenter;

    DoSellPlanCallback(PreSellPlanPresenter presenter, Class<LiquidationResponse> clazz) {
        super(clazz);

        this.presenter = presenter;
    }

    @Override
    protected final void onSuccess(LiquidationResponse response) {
        if (presenter.checkResult(response)) {
            // This is stored first, so doSellResult already holds the result while onPlanSaved
            // runs.
            presenter.doSellResult = response.getData();
            presenter.onPlanSaved(presenter.doSellResult);
        } else {
            // A server rejection takes the same path as a network error, passing ret and msg with
            // no Throwable.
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
