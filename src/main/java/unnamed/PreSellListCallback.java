/*
 * Handles replies to PreSellListPresenter.load. An accepted PreSellResponse is stored in
 * presenter.sellPlan and passed to onPreSellLoaded, and a rejected one is toasted through onError.
 * Loading UI is shown and released on presenter.request, using the activity when present and the
 * host otherwise.
 */
package unnamed;

/**
 * PreSellListPresenter 加载减仓方案列表的回调接口
 */
final class PreSellListCallback extends JsonResponseHandler<PreSellResponse> {
    final PreSellListPresenter presenter;

    PreSellListCallback(PreSellListPresenter presenter, Class<PreSellResponse> clazz) {
        super(clazz);

        this.presenter = presenter;
    }

    @Override
    protected final void onSuccess(PreSellResponse response) {
        if (presenter.checkResult(response)) {
            // The data is stored before onPreSellLoaded runs, so presenter.sellPlan is current
            // inside it.
            presenter.sellPlan = response.getData();
            presenter.onPreSellLoaded(presenter.sellPlan);
        } else {
            // A server rejection takes the network-error path with ret and msg and no Throwable.
            onError(response.getRet(), response.getMsg(), null);
        }
    }

    @Override
    protected final void onError(int ret, String message, Throwable e) {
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
