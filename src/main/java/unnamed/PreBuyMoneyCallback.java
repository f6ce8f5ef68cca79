/*
 * Handles the response of PreBuyRequest.loadMoneyPreBuy: a MoneyBuyResponse that passes
 * checkResult fills moneyResult and triggers onMoneyResult, and anything else is shown as a toast.
 * Loading is shown and released for the owner's request.
 */
package unnamed;

final class PreBuyMoneyCallback extends JsonResponseHandler {

    PreBuyMoneyCallback(PreBuyRequest owner, Class responseClass) {
        super(responseClass);
        parent = owner;
    }

    @Override
    protected final void onSuccess(BaseResponse baseresponse) {
        MoneyBuyResponse moneybuyresponse = (MoneyBuyResponse) baseresponse;
        if (parent.checkResult(moneybuyresponse)) {
            parent.moneyResult = moneybuyresponse.getData();
            parent.onMoneyResult(parent.moneyResult);
        } else {
            onError(moneybuyresponse.getRet(), moneybuyresponse.getMsg(), null);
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
        // The dialog goes to the activity when one is set, and to the fragment only otherwise.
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
