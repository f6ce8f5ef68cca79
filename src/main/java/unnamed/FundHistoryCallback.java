/*
 * Handles replies for FundHistoryRequest. An accepted ProfitChartResponse is stored in
 * owner.result and passed to owner.onResult, while a rejected one is shown as a toast through
 * onError. Loading UI is shown and released on owner.request, using the activity first and the
 * host otherwise.
 */
package unnamed;

/**
 * unnamed.FundHistoryRequest 的网络响应回调接口
 */
final class FundHistoryCallback extends JsonResponseHandler<ProfitChartResponse> {
    final FundHistoryRequest owner;

    FundHistoryCallback(FundHistoryRequest owner, Class<ProfitChartResponse> clazz) {

        super(clazz);
        this.owner = owner;

    }

    @Override
    protected final void onSuccess(ProfitChartResponse response) {
        if (owner.checkResult(response)) {
            owner.result = response.getData();
            owner.onResult(owner.result);
        } else {
            // A rejected reply takes the error path with the server's ret and msg and no
            // Throwable, so its only effect is the toast.
            onError(response.getRet(), response.getMsg(), null);
        }
    }

    @Override
    protected final void onError(int ret, String message, Throwable e) {
        if (owner.activity != null) {
            owner.activity.showToast(message);
        } else if (owner.host != null) {
            owner.host.showToast(message);
        }
    }

    @Override
    public final void handleCancel() {
        if (owner.activity != null) {
            owner.activity.showLoadingDialog(owner.request);
        } else if (owner.host != null) {
            owner.host.showLoading(owner.request);
        }
    }

    @Override
    public final void handleFinish() {
        if (owner.activity != null) {
            owner.activity.unbindLoading(owner.request);
        } else if (owner.host != null) {
            owner.host.detachRequest(owner.request);
        }
    }
}
