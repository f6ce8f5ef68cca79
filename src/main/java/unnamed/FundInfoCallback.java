/*
 * Handles the general fund info response for FundInfoRequest: data that passes checkResult is kept
 * in result and passed to onResult, and failed results and onError calls are shown as a toast. The
 * loading dialog is shown and released without regard to refresh.
 */
package unnamed;

final class FundInfoCallback extends JsonResponseHandler {

    FundInfoCallback(FundInfoRequest owner, Class responseClass) {
        super(responseClass);
        parent = owner;
    }

    @Override
    protected final void onSuccess(BaseResponse baseresponse) {
        FundDetailResponse fundDetailResponse = (FundDetailResponse) baseresponse;
        // checkResult accepts only ret 0, and on ret 10004 it redirects to login itself before the
        // toast here.
        if (parent.checkResult(fundDetailResponse)) {
            parent.result = fundDetailResponse.getData();
            parent.onResult(parent.result);
        } else {

            onError(fundDetailResponse.getRet(), fundDetailResponse.getMsg(), null);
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

    final FundInfoRequest parent;
}
