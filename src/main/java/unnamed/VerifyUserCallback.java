/*
 * Handles the reply to the ID-number and captcha check for ForgetPasswordStepOneFragment. On ret 0
 * it replaces the screen with a ForgetPassFragment. That fragment's arguments carry the returned
 * mobileno and the idNumber captured when the request was built. Any other ret toasts the server
 * message.
 */
package unnamed;

import android.os.Bundle;

import com.zenvivik.ylb.R;

final class VerifyUserCallback extends StringResponseHandler {
    final ForgetPasswordStepOneFragment fragment;
    private final String idNumber;

    VerifyUserCallback(ForgetPasswordStepOneFragment fragment, String idNumber) {
        this.fragment = fragment;
        this.idNumber = idNumber;
    }

    @Override
    protected final void onSuccess(String content) {
        MobileResponse response = JsonUtils
                .fromJson(content, MobileResponse.class);
        // This checks ret directly instead of going through handleResponse, so ret 10004 here only
        // shows its message and does not redirect to login.
        if (response.getRet() == 0) {
            ForgetPassFragment forgetPassFragment = new ForgetPassFragment();
            Bundle bundle = new Bundle();
            // The next fragment receives the mobile number from this reply and the ID number typed
            // on this screen.
            bundle.putString("mobileno", response.getData().getMobileno());
            bundle.putString("idNumber", idNumber);
            forgetPassFragment.setArguments(bundle);
            fragment.switchFragment(
                    R.id.container,
                    forgetPassFragment,
                    "forgetpass2Fragment", false);
        } else {
            if (response.getRet() > 0) {
                // 10203: the image captcha was wrong, so a new one is loaded
                if (10203 == response
                        .getRet()) {
                    fragment.validCodeInput.setText(null);
                    fragment.loadCaptcha();
                }
                fragment.app.showToast(response.getMsg());
            } else if (response.getRet() < 0) {
                fragment.app.showToast(response.getMsg());
            }
        }
    }

    @Override
    public final void handleCancel() {
        // Reads fragment.verifyRequest when the hook runs, and onClick reassigns that field on
        // each submit.
        fragment.showLoading(fragment.verifyRequest);
    }

    @Override
    protected final void onError(int statusCode, String msg) {
        fragment.app.showToast(msg);
    }

    @Override
    public final void handleFinish() {
        fragment.detachRequest(fragment.verifyRequest);
    }
}
