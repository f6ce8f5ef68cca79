/*
 * Handles the transfer time response for TransferTimeRequest: the String data from a
 * TransferTimeResponse that passes checkResult is stored and passed to onResult, and failures
 * become a toast. Loading uses the owner's refresh-gated helpers.
 */
package unnamed;

final class TransferTimeCallback extends JsonResponseHandler {

    TransferTimeCallback(TransferTimeRequest owner, Class responseClass) {
        super(responseClass);
        parent = owner;
    }

    @Override
    protected final void onSuccess(BaseResponse baseresponse) {
        TransferTimeResponse response = (TransferTimeResponse) baseresponse;
        if (parent.checkResult(response)) {
            parent.result = response.getData();
            parent.onResult(parent.result);
        } else {
            onError(response.getRet(), response.getMsg(), null);
        }

    }

    @Override
    protected final void onError(int errCode, String msg, Throwable th) {
        if (parent.activity != null)
            parent.activity.showToast(msg);
        else if (parent.host != null)
            parent.host.showToast(msg);
    }

    @Override
    public final void handleCancel() {
        // With refresh false, showLoading and unbindLoading both do nothing.
        parent.showLoading(parent.request);
    }

    @Override
    public final void handleFinish() {
        parent.unbindLoading(parent.request);
    }

    final TransferTimeRequest parent;
}
