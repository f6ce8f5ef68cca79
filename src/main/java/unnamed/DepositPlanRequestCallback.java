package unnamed;

/**
 * Stores the deposit plan list and passes it to onResult; a failure is shown as a toast.
 */
final class DepositPlanRequestCallback extends JsonResponseHandler {

    DepositPlanRequestCallback(DepositPlanRequest owner, Class responseClass) {
        super(responseClass);
        parent = owner;
    }

    @Override
    protected final void onSuccess(BaseResponse baseresponse) {
        DepositPlanResponse depositplanresponse = (DepositPlanResponse) baseresponse;
        // Only a zero ret reaches onResult.
        if (parent.checkResult(depositplanresponse)) {
            parent.result = depositplanresponse.getData();
            parent.onResult(parent.result);
        } else {
            onError(depositplanresponse.getRet(), depositplanresponse.getMsg(), null);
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
        parent.showLoading(parent.request);
        // Runs after showLoading, so the subclass is notified even when refresh is false.
        parent.onLoaded();
    }

    @Override
    public final void handleFinish() {
        parent.unbindLoading(parent.request);
    }

    final DepositPlanRequest parent;
}
