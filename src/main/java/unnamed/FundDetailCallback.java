/*
 * Handles the fund detail response for FundDetailRequest: on success it stores the nested money
 * detail and calls onResult, and otherwise it shows the message as a toast. The loading dialog is
 * shown and released around the request without regard to refresh.
 */
package unnamed;

final class FundDetailCallback extends JsonResponseHandler {

    FundDetailCallback(FundDetailRequest owner, Class responseClass) {
        super(responseClass);
        parent = owner;
    }

    @Override
    protected final void onSuccess(BaseResponse baseresponse) {
        MoneyDetailResponse moneydetailresponse = (MoneyDetailResponse) baseresponse;
        if (parent.checkResult(moneydetailresponse)) {
            // The data is unwrapped twice, through getData and then getMoneyDetail, so result
            // holds the inner MoneyFundDetail and not the whole response data.
            parent.result = moneydetailresponse.getData().getMoneyDetail();
            parent.onResult(parent.result);
        } else {
            onError(moneydetailresponse.getRet(), moneydetailresponse.getMsg(), null);
        }
    }

    @Override
    protected final void onError(int errCode, String msg, Throwable th) {
        // Also reached from onSuccess with the server's ret and msg when checkResult fails.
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
        if (parent.activity != null) {
            parent.activity.unbindLoading(parent.request);
        } else if (parent.host != null)
            parent.host.detachRequest(parent.request);
    }

    final FundDetailRequest parent;
}
