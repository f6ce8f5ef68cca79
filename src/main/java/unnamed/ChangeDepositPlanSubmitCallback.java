/*
 * Handles the reply to submitting a changed deposit plan. Loading is shown in handleCancel and
 * unbound in handleFinish with the same update request. On an OK response it toasts success,
 * broadcasts the plan refresh action and finishes the activity. Errors show the message as a
 * toast.
 */
package unnamed;

import android.content.Intent;

import com.zenvivik.ylb.activity.ChangeDepositPlanActivity;

/**
 * <p/>
 * 提交开存计划
 */

public final class ChangeDepositPlanSubmitCallback extends StringResponseHandler {

    public ChangeDepositPlanSubmitCallback(ChangeDepositPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleFinish() {
        // Uses the same update request object as handleCancel, so the right loading dialog is unbound.
        activity.unbindLoading(ChangeDepositPlanActivity.getUpdateRequest(activity));
    }

    @Override
    public void handleCancel() {
        activity.showLoadingDialog(ChangeDepositPlanActivity.getUpdateRequest(activity));
    }

    @Override
    protected void onError(int errorNo, String strMsg) {
        activity.app.showToast(strMsg);
    }

    @SuppressWarnings("all")
    protected void onSuccess(String content) {

        BaseResponse baseResponse = JsonUtils.fromJson(content, BaseResponse.class);
        if (activity.isResponseOk(baseResponse)) {
            activity.app.showToast("提交成功！");
            // This action string differs from the plain refresh action that the conversion and
            // deposit screens broadcast.
            activity.sendBroadcast(new Intent("com.zenvivik.ylb.action.refresh.plan"));
            activity.finish();
            return;
        } else {
            return;
        }
    }

    final ChangeDepositPlanActivity activity;
}
