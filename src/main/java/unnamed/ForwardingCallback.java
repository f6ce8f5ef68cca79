/*
 * Handles a date response for DepositPlanTask: on success the date is stored in firstOrderDate and
 * passed to onPreAdd. onError shows its message as a toast, and loading is shown and released
 * through whichever of activity or fragment is set.
 */
package unnamed;

final class ForwardingCallback extends JsonResponseHandler {

    ForwardingCallback(DepositPlanTask task, Class responseClass) {
        super(responseClass);
        parent = task;
    }

    @Override
    protected final void onSuccess(BaseResponse response) {

        DateResponse dateResponse = (DateResponse) response;
        if (parent.checkResult(dateResponse)) {
            parent.firstOrderDate = dateResponse.getData();
            // firstOrderDate is assigned before onPreAdd runs, so it already holds the new date
            // inside that call.
            parent.onPreAdd(parent.firstOrderDate);
        } else {
            dateResponse.getRet();
            dateResponse.getMsg();
        }

    }

    @Override
    protected final void onError(int errCode, String msg, Throwable e) {
        if (parent.activity != null)
            parent.activity.showToast(msg);
        else if (parent.host != null)
            parent.host.showToast(msg);
    }

    @Override
    public final void handleCancel() {
        // The dialog is not gated by refresh here.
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

    final DepositPlanTask parent;
}
