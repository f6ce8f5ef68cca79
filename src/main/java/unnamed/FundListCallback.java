/*
 * Handles replies for FundListPresenter. An accepted reply's moneylist is stored in
 * presenter.fundList and passed to onFundListLoaded, and a rejected reply is toasted through
 * onError. Loading UI is shown and released on presenter.request, using the activity when set and
 * the host otherwise.
 */
package unnamed;

/**
 * FundListPresenter 的网络响应回调接口
 */
final class FundListCallback extends JsonResponseHandler<MoneyFundListResponse> {
    final FundListPresenter presenter;

    FundListCallback(FundListPresenter presenter, Class<MoneyFundListResponse> clazz) {
        super(clazz);

        this.presenter = presenter;
    }

    @Override
    protected final void onSuccess(MoneyFundListResponse response) {
        if (presenter.checkResult(response)) {
            // Only the moneylist part of the reply's data is kept; the rest of the data object is
            // not stored.
            presenter.fundList = response.getData().getMoneylist();
            presenter.onFundListLoaded(presenter.fundList);
        } else {
            // A server rejection takes the error path with ret and msg, so the user sees the
            // server's message.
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
