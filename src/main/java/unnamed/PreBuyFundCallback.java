/*
 * Handles the response of PreBuyRequest.load: a BuyResponse that passes checkResult fills
 * fundResult and triggers onFundResult, and failed results and errors become a toast. The loading
 * dialog follows the owner's request field regardless of refresh.
 */
package unnamed;

final class PreBuyFundCallback extends JsonResponseHandler {

    PreBuyFundCallback(PreBuyRequest owner, Class responseClass) {
        super(responseClass);
        parent = owner;
    }

    @Override
    protected final void onSuccess(BaseResponse baseresponse) {
        BuyResponse buyresponse = (BuyResponse) baseresponse;
        if (parent.checkResult(buyresponse)) {
            parent.fundResult = buyresponse.getData();
            parent.onFundResult(parent.fundResult);
        } else {
            // Passes the server's ret and msg with no throwable, so only msg is shown.
            onError(buyresponse.getRet(), buyresponse.getMsg(), null);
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
