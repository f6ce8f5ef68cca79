package unnamed;

final class BuyFeeCallback extends JsonResponseHandler {

    BuyFeeCallback(BuyFeeRequest owner, Class responseClass) {
        super(responseClass);
        parent = owner;
    }

    @Override
    protected final void onSuccess(BaseResponse v) {
        RateResponse r = (RateResponse) v;
        // A server failure gets the same toast as a transport error.
        if (parent.checkResult(r)) {
            parent.result = r.getData();
            parent.onResult(parent.result);
        } else {
            onError(r.getRet(), r.getMsg(), null);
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
     * No loading indicator is shown or removed for this request.
     */
    @Override
    public final void handleCancel() {
    }

    @Override
    public final void handleFinish() {
    }

    final BuyFeeRequest parent;
}
