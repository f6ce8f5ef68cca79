/*
 * Handles the bank card list response for BankListRequest: a result that passes checkResult is
 * stored in result and passed to onResult, and anything else goes through onError. The loading
 * indicator is shown and released through the owner's refresh-gated helpers.
 */
package unnamed;

final class BankListCallback extends JsonResponseHandler {

    BankListCallback(BankListRequest owner, Class responseClass) {
        super(responseClass);
        parent = owner;
    }

    @Override
    protected final void onSuccess(BaseResponse baseresponse) {
        BankCardResponse bankcardresponse = (BankCardResponse) baseresponse;
        if (parent.checkResult(bankcardresponse)) {
            parent.result = bankcardresponse.getData();
            parent.onResult(parent.result);
            return;
        } else {
            onError(bankcardresponse.getRet(), bankcardresponse.getMsg(), null);
            return;
        }
    }

    @Override
    protected final void onError(int code, String msg, Throwable th) {
        parent.onErrorCode(code);
        // onErrorCode runs for every code, but code 10124 produces no toast.
        if (code != 10124)
            if (parent.activity != null)
                parent.activity.showToast(msg);
            else if (parent.host != null)
                parent.host.showToast(msg);
    }

    @Override
    public final void handleCancel() {
        parent.showLoading(parent.request);
    }

    @Override
    public final void handleFinish() {
        parent.unbindLoading(parent.request);
    }

    final BankListRequest parent;
}
