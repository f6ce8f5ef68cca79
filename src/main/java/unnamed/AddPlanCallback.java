/*
 * Handles the server reply to the submission made by AddDepositPlanActivity, parsing the body as a
 * BaseResponse and sending any error message to a toast. The cancel and finish hooks bind and
 * release the activity's loading dialog for the request that getPlanRequest returns.
 */
package unnamed;

import android.content.Intent;

import com.zenvivik.ylb.activity.AddDepositPlanActivity;

public final class AddPlanCallback extends StringResponseHandler {
    final AddDepositPlanActivity activity;

    public AddPlanCallback(AddDepositPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(String content) {
        BaseResponse response = JsonUtils.fromJson(content, BaseResponse.class);
        // On an accepted response it toasts, broadcasts "com.zenvivik.ylb.action.refresh.plan" so
        // receivers can refresh, and then closes the screen.
        if (activity.isResponseOk(response)) {
            activity.app.showToast("提交成功！");
            activity.sendBroadcast(new Intent("com.zenvivik.ylb.action.refresh.plan"));
            activity.finish();
        }
    }

    @Override
    public final void handleCancel() {
        // This binds the activity's loading indicator to the same request object that handleFinish
        // later releases, so both hooks must keep using getPlanRequest.
        activity.showLoadingDialog(AddDepositPlanActivity.getPlanRequest(activity));
    }

    @Override
    protected final void onError(int statusCode, String msg) {
        activity.app.showToast(msg);
    }

    @Override
    public final void handleFinish() {
        activity.unbindLoading(AddDepositPlanActivity.getPlanRequest(activity));
    }
}
