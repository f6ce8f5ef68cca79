/*
 * Handles the recharge response for RechargeRequest: a TransferResponse that passes checkResult is
 * kept in result and passed to onResult, while failed results and onError calls only show a toast.
 * The loading dialog is shown and released through the activity or fragment directly, so refresh
 * has no effect on it.
 */
package unnamed;

final class RechargeCallback extends JsonResponseHandler {

    RechargeCallback(RechargeRequest owner, Class responseClass) {
        super(responseClass);
        parent = owner;
    }

    @Override
    protected final void onSuccess(BaseResponse baseresponse) {
        TransferResponse transferresponse = (TransferResponse) baseresponse;
        if (parent.checkResult(transferresponse)) {
            parent.result = transferresponse.getData();
            parent.onResult(parent.result);
            return;
        } else {
            // The server's ret and msg are routed through onError, so a rejected result is handled
            // like any other failure.
            onError(transferresponse.getRet(), transferresponse.getMsg(), null);
            return;
        }
    }

    @Override
    protected final void onError(int errCode, String msg, Throwable e) {
        if (parent.activity != null)
            parent.activity.showToast(msg);
        else if (parent.host != null)
            parent.host.showToast(msg);
    }

    @Override
    public final void handleCancel() {
        if (parent.activity != null)
            parent.activity.showLoadingDialog(parent.request);
        else if (parent.host != null)
            parent.host.showLoading(parent.request);
    }

    @Override
    public final void handleFinish() {
        if (parent.activity != null)
            parent.activity.unbindLoading(parent.request);
        else if (parent.host != null)
            parent.host.detachRequest(parent.request);
    }

    final RechargeRequest parent;
}
