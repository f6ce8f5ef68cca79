/*
 * Handles the reply to a request that sends a phone verification code. On ret 0 it stores a new
 * countdown task on the activity and runs it with 120; other ret values and errors only show a
 * message. The loading dialog keyed to the send code request is shown from handleCancel and
 * released from handleFinish.
 */
package unnamed;

import com.zenvivik.ylb.activity.PhoneVerifyActivity;

public final class PhoneVerifySendCallback extends StringResponseHandler {
    final PhoneVerifyActivity activity;

    public PhoneVerifySendCallback(PhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleCancel() {
        this.activity.showLoadingDialog(PhoneVerifyActivity.getSendCodeRequest(this.activity));
    }

    @Override
    protected final void onSuccess(String json) {
        ImageResponse response = JsonUtils.fromJson(json, ImageResponse.class);
        if(response.getRet() == 0) {
            // Code sent: start the 120 second resend countdown
            PhoneVerifyActivity.setTask(this.activity, new PhoneVerifyCountdownTask(this.activity));
            // execute goes through getTask, so setTask must run first; the single argument is the
            // countdown's starting value.
            PhoneVerifyActivity.getTask(this.activity).execute(new Integer[] {Integer.valueOf(120)});
        } else if(response.getRet() > 0) {
            this.activity.app.showToast(response.getMsg());
        } else if(response.getRet() < 0) {
            this.activity.app.showToast(response.getMsg());
        }

    }

    @Override
    protected final void onError(int code, String message) {
        this.activity.app.showToast(message);
    }

    @Override
    public final void handleFinish() {
        this.activity.unbindLoading(PhoneVerifyActivity.getSendCodeRequest(this.activity));
    }
}
