/*
 * Handles the response to a pause or resume request for one plan row. If the activity accepts the
 * response, the requested action is mapped to the new status, resume to N and pause to P, and the
 * adapter redraws that row. Error responses show their message as a toast. The loading dialog is
 * shown in handleCancel and released in handleFinish, both keyed by the activity's status call
 * object.
 */
package unnamed;

import com.zenvivik.ylb.activity.DepositPlanActivity;

public final class DepositPlanToggleTask extends StringResponseHandler {
    final DepositPlanActivity activity;
    private final String action;
    private final int position;

    public DepositPlanToggleTask(DepositPlanActivity depositPlanActivity, String action, int position) {
        this.activity = depositPlanActivity;
        this.action = action;
        this.position = position;
    }

    @Override
    public void handleCancel() {
        // The getStatusCall object keys both the loading dialog and its unbinding in handleFinish.
        this.activity.showLoadingDialog(DepositPlanActivity.getStatusCall(this.activity));
    }

    @Override
    protected void onSuccess(String response) {
        UserInfoResponse userInfoResponse = JsonUtils.fromJson(response, UserInfoResponse.class);
        if (this.activity.isResponseOk(userInfoResponse)) {
            // New plan status after the requested action succeeded
            String status = null;
            if ("resume".equals(this.action)) {
                status = "N";
            } else if ("pause".equals(this.action)) {
                status = "P";
            }
            // Only a resume or pause action yields a status to apply to the row at position.
            if (!StringUtils.isEmpty(status)) {
                DepositPlanActivity.getPlanAdapter(this.activity).updateStatus(this.position, status);
            }
        }
    }

    @Override
    protected void onError(int errorCode, String errorMessage) {
        // errorCode is not used; only the message reaches the user.
        this.activity.app.showToast(errorMessage);
    }

    @Override
    public void handleFinish() {
        this.activity.unbindLoading(DepositPlanActivity.getStatusCall(this.activity));
    }
}
