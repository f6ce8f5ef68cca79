/*
 * Handles replies for MoneyHomePresenter. An accepted MoneyResponse is stored in presenter.home
 * and passed to onHomeLoaded, and a rejected one is shown as a toast through onError. Loading UI
 * is shown and released on presenter.request, using the activity when present and the host
 * otherwise.
 */
package unnamed;

/**
 * MoneyHomePresenter 的网络响应回调接口。
 */
final class MoneyHomeCallback extends JsonResponseHandler<MoneyResponse> {
    final MoneyHomePresenter presenter;

    MoneyHomeCallback(MoneyHomePresenter presenter, Class<MoneyResponse> clazz) {
        super(clazz);
        this.presenter = presenter;
    }

    @Override
    protected final void onSuccess(MoneyResponse response) {
        if (presenter.checkResult(response)) {
            // The data is stored before onHomeLoaded, so presenter.home is current during that
            // call.
            presenter.home = response.getData();
            presenter.onHomeLoaded(presenter.home);
        } else {
            // A server rejection takes the network-error path with ret and msg, which produces
            // only a toast.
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
