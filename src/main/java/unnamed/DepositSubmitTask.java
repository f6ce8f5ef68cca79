package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.zenvivik.ylb.activity.DepositActivity;

/**
 * Submits the deposit. The same getRechargeCall object keys both showLoadingDialog and
 * unbindLoading, so the dialog is released in handleFinish.
 */
public final class DepositSubmitTask extends StringResponseHandler {
    final DepositActivity activity;

    public DepositSubmitTask(DepositActivity depositActivity) {
        this.activity = depositActivity;
    }

    @Override
    public void handleCancel() {
        this.activity.showLoadingDialog(DepositActivity.getRechargeCall(this.activity));
    }

    @Override
    protected void onSuccess(String response) {
        BaseResponse baseResponse = JsonUtils.fromJson(response, BaseResponse.class);
        if (this.activity.isResponseOk(baseResponse)) {
            this.activity.app.showToast("\u63d0\u4ea4\u6210\u529f\uff01");
            // The broadcast lets other screens refresh.
            this.activity.sendBroadcast(new Intent("com.zenvivik.ylb.action.refresh"));
            // RESULT_OK lets the caller see the submission as successful.
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
    }

    @Override
    protected void onError(int errorCode, String errorMessage) {
        this.activity.app.showToast(errorMessage);
    }

    @Override
    public void handleFinish() {
        this.activity.unbindLoading(DepositActivity.getRechargeCall(this.activity));
    }
}
