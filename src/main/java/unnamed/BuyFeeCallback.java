/*
 * Handles the buy fee response for BuyFeeRequest: a result that passes checkResult is stored and
 * passed to onResult, and otherwise the message is shown as a toast.
 */
package unnamed;

final class BuyFeeCallback extends JsonResponseHandler {

    BuyFeeCallback(BuyFeeRequest owner, Class responseClass) {
        super(responseClass);
        parent = owner;
    }

    @Override
    protected final void onSuccess(BaseResponse response) {
        RateResponse rateResponse = (RateResponse) response;
        if (parent.checkResult(rateResponse)) {
            parent.result = rateResponse.getData();
            parent.onResult(parent.result);
        } else {
            onError(rateResponse.getRet(), rateResponse.getMsg(), null);
        }
    }

    @Override
    protected final void onError(int errCode, String msg, Throwable throwable) {
        if (parent.activity != null)
            parent.activity.showToast(msg);
        else if (parent.host != null)
            parent.host.showToast(msg);
    }

    /**
     * Both loading hooks are empty, so this request shows no loading indicator.
     */
    @Override
    public final void handleCancel() {
    }

    @Override
    public final void handleFinish() {
    }

    final BuyFeeRequest parent;
}
