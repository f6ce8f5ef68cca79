/*
 * Handles the response of PreBuyRequest.loadCustomPreBuy: a LiquidationResponse that passes
 * checkResult is stored in customResult and passed to onCustomResult, and anything else is shown
 * as a toast. Loading is shown and released for the owner's current request.
 */
package unnamed;

final class PreBuyCustomCallback extends JsonResponseHandler {

    PreBuyCustomCallback(PreBuyRequest owner, Class responseClass) {
        super(responseClass);
        parent = owner;
    }

    @Override
    protected final void onSuccess(BaseResponse baseresponse) {
        LiquidationResponse customResponse = (LiquidationResponse) baseresponse;
        if (parent.checkResult(customResponse)) {
            // customResult is assigned before the callback, so the subclass can read it there or
            // later.
            parent.customResult = customResponse.getData();
            parent.onCustomResult(parent.customResult);
        } else {
            onError(customResponse.getRet(), customResponse.getMsg(), null);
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

    final PreBuyRequest parent;
}
