/*
 * Handles the server reply to the ID-card check started from BoundIdCardActivity. The loading
 * dialog is shown in handleCancel and unbound in handleFinish. A reply whose ret is 0 sets
 * GlobalFlags.enabled and moves on to UpdateUserInfoActivity in find-password mode. Any other ret,
 * or a transport error, only shows a toast.
 */
package unnamed;

import android.content.Intent;

import com.zenvivik.ylb.activity.BoundIdCardActivity;
import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

/**
 * <p/>
 * 检查身份证
 */

public final class BoundIdCardCallback extends StringResponseHandler {

    public BoundIdCardCallback(final BoundIdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleFinish() {
        // Must pass the same request object given to showLoadingDialog in handleCancel, or the
        // loading dialog is not unbound.
        activity.unbindLoading(BoundIdCardActivity.getCheckRequest(activity));
    }

    @Override
    public void handleCancel() {
        activity.showLoadingDialog(BoundIdCardActivity.getCheckRequest(activity));
    }

    @Override
    protected void onError(final int errorNo, final String strMsg) {
        activity.app.showToast(strMsg);
    }

    @Override
    protected void onSuccess(final String content) {
        final BaseResponse response = JsonUtils.fromJson(content, BaseResponse.class);
        // Only ret 0 counts as accepted; any other value, such as 1, shows the server's msg
        // instead.
        if (response.getRet() == 0) {
            GlobalFlags.enabled = true;
            final Intent intent = new Intent();
            intent.setClass(activity, UpdateUserInfoActivity.class);
            // The phone number and code held by the ID-card screen go to UpdateUserInfoActivity as
            // extras, together with the update type.
            intent.putExtra("BUNDLE_PARAM_PHONENUM", BoundIdCardActivity.getPhoneNumber(activity));
            intent.putExtra("BUNDLE_PARAM_PHONECODE", BoundIdCardActivity.getPhoneCode(activity));
            intent.putExtra("BUNDLE_PARAM_UPDATE_TYPE", UpdateUserInfoActivity.UPDATE_TYPE_FIND_PASSWORD1);
            activity.startActivity(intent);
            return;
        } else {
            activity.app.showToast(response.getMsg());
            return;
        }
    }

    private final BoundIdCardActivity activity;
}
