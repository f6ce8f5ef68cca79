/*
 * Handles the server reply to a phone code check and sends the user onward according to the
 * activity's phone code type. On ret 0 it picks the next screen and reuses the activity's own
 * intent, adding the phone number and the entered code. It then finishes the verification screen.
 * Any other ret value only shows the server message. The loading dialog tied to the activity's
 * valid code request is shown from handleCancel and released from handleFinish.
 */
package unnamed;

import android.content.Intent;

import com.zenvivik.ylb.activity.BoundIdCardActivity;
import com.zenvivik.ylb.activity.PhoneVerifyActivity;
import com.zenvivik.ylb.activity.UpdateUserInfoActivity;

public final class PhoneVerifyResultCallback extends StringResponseHandler {
    final PhoneVerifyActivity activity;
    /**
     * The code the user typed, forwarded to the next screen as BUNDLE_PARAM_PHONECODE.
     */
    private final String phoneCode;

    public PhoneVerifyResultCallback(PhoneVerifyActivity activity, String phoneCode) {
        this.activity = activity;
        this.phoneCode = phoneCode;
    }

    @Override
    public final void handleCancel() {
        this.activity.showLoadingDialog(PhoneVerifyActivity.getValidCodeRequest(this.activity));
    }

    @Override
    protected final void onSuccess(String json) {
        IdNumberResponse response = JsonUtils.fromJson(json, IdNumberResponse.class);
        if(response.getRet() == 0) {
            // Every branch reuses getIntent(), so the extras that started this activity travel to
            // the next screen along with the new ones.
            Intent intent;
            // Type 0 turns off the global enabled flag. Then needidnumber 1 leads to ID card
            // binding, and any other value leads to the update screen in find-password mode.
            if(PhoneVerifyActivity.getPhoneCodeType(this.activity) == 0) {
                GlobalFlags.enabled = false;
                if(response.getNeedidnumber() == 1) {
                    intent = this.activity.getIntent();
                    intent.setClass(this.activity, BoundIdCardActivity.class);
                    intent.putExtra("BUNDLE_PARAM_PHONENUM", PhoneVerifyActivity.getPhoneNum(this.activity));
                    intent.putExtra("BUNDLE_PARAM_PHONECODE", this.phoneCode);
                    this.activity.startActivity(intent);
                } else {
                    intent = this.activity.getIntent();
                    intent.setClass(this.activity, UpdateUserInfoActivity.class);
                    intent.putExtra("BUNDLE_PARAM_PHONENUM", PhoneVerifyActivity.getPhoneNum(this.activity));
                    intent.putExtra("BUNDLE_PARAM_PHONECODE", this.phoneCode);
                    intent.putExtra("BUNDLE_PARAM_UPDATE_TYPE", UpdateUserInfoActivity.UPDATE_TYPE_FIND_PASSWORD1);
                    this.activity.startActivity(intent);
                }
            } else if(PhoneVerifyActivity.getPhoneCodeType(this.activity) == 4) {
                if(UserInfo.getInstance().getNeedMerge() == 1) {
                    intent = this.activity.getIntent();
                    intent.setClass(this.activity, UpdateUserInfoActivity.class);
                    intent.putExtra("BUNDLE_PARAM_PHONENUM", PhoneVerifyActivity.getPhoneNum(this.activity));
                    intent.putExtra("BUNDLE_PARAM_PHONECODE", this.phoneCode);
                    intent.putExtra("BUNDLE_PARAM_UPDATE_TYPE", UpdateUserInfoActivity.UPDATE_TYPE_RESET_PASSWORD);
                    this.activity.startActivity(intent);
                } else {
                    this.activity.goHome();
                }
            } else if(PhoneVerifyActivity.getPhoneCodeType(this.activity) == 2) {
                intent = this.activity.getIntent();
                intent.setClass(this.activity, UpdateUserInfoActivity.class);
                intent.putExtra("BUNDLE_PARAM_PHONENUM", PhoneVerifyActivity.getPhoneNum(this.activity));
                intent.putExtra("BUNDLE_PARAM_PHONECODE", this.phoneCode);
                intent.putExtra("BUNDLE_PARAM_UPDATE_TYPE", UpdateUserInfoActivity.UPDATE_TYPE_SETTRADE_PASSWORD);
                this.activity.startActivity(intent);
            } else if(PhoneVerifyActivity.getPhoneCodeType(this.activity) == 1) {
                intent = this.activity.getIntent();
                intent.setClass(this.activity, UpdateUserInfoActivity.class);
                intent.putExtra("BUNDLE_PARAM_PHONENUM", PhoneVerifyActivity.getPhoneNum(this.activity));
                intent.putExtra("BUNDLE_PARAM_PHONECODE", this.phoneCode);
                intent.putExtra("BUNDLE_PARAM_UPDATE_TYPE", 1);
                this.activity.startActivity(intent);
            } else if(PhoneVerifyActivity.getPhoneCodeType(this.activity) == 3) {
                UserInfo.getInstance().setNeedmobile(0);
                UserInfo.getInstance().setMobile(PhoneVerifyActivity.getPhoneNum(this.activity));
                this.activity.app.saveSession();
                this.activity.checkImageLock();
            }

            // Reached for every ret 0, including types none of the branches match, so the screen
            // always closes after a successful check.
            this.activity.finish();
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
        this.activity.unbindLoading(PhoneVerifyActivity.getValidCodeRequest(this.activity));
    }
}
