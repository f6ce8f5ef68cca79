/*
 * Handles FundHomePresenter replies from either the fund home path or the prolive home path. An
 * accepted FundListResponse is stored in presenter.home and passed to onHomeLoaded. A rejected one
 * is shown as a toast through onError, using the activity when present and the host otherwise.
 */
package unnamed;

/**
 * FundHomePresenter 的网络访问回调接口
 */
final class FundHomeCallback extends JsonResponseHandler<FundListResponse> {
    final FundHomePresenter presenter;

    FundHomeCallback(FundHomePresenter presenter, Class<FundListResponse> clazz) {
        super(clazz);

        this.presenter = presenter;
    }

    @Override
    protected final void onSuccess(FundListResponse response) {
        if (presenter.checkResult(response)) {
            // Each accepted reply overwrites presenter.home, so after a switch the field holds
            // whichever accepted reply arrived last.
            presenter.home = response.getData();
            presenter.onHomeLoaded(presenter.home);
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
        // Loading UI is keyed by this callback's own request, so an older load's finish leaves a
        // newer one's loading in place.
        if (presenter.activity != null) {
            presenter.activity.showLoadingDialog(task);
        } else if (presenter.host != null) {
            presenter.host.showLoading(task);
        }
    }

    @Override
    public final void handleFinish() {
        if (presenter.activity != null) {
            presenter.activity.unbindLoading(task);
        } else if (presenter.host != null) {
            presenter.host.detachRequest(task);
        }
    }
}
