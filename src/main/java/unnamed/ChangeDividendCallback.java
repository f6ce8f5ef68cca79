/*
 * Handles the dividend change reply, which carries no data: success calls onChangeDividendDone,
 * and any other result becomes a toast.
 */
package unnamed;

final class ChangeDividendCallback extends JsonResponseHandler<BaseResponse> {

    ChangeDividendCallback(ChangeDividendRequest owner, Class responseClass) {
        super(responseClass);
        parent = owner;
    }

    @Override
    protected final void onSuccess(BaseResponse baseresponse) {
        // checkResult also shows a toast and redirects to login on ret 10004 before this falls
        // through to onError.
        if (parent.checkResult(baseresponse))
            parent.onChangeDividendDone();
        else
            onError(baseresponse.getRet(), baseresponse.getMsg(), null);
    }

    @Override
    protected final void onError(int errCode, String msg, Throwable th) {
        if (parent.activity != null)
            parent.activity.showToast(msg);
        else if (parent.host != null)
            parent.host.showToast(msg);
    }

    /**
     * Unlike BaseRequest.showLoading, this is not gated by refresh, so the loading dialog appears
     * even after reload(false). handleFinish releases it the same way.
     */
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

    final ChangeDividendRequest parent;
}
