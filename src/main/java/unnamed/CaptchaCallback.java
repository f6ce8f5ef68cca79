/*
 * Handles the image-captcha reply for ForgetPasswordStepOneFragment. When handleResponse accepts a
 * response, it stores the uuid that the later verify request sends and shows the decoded image in
 * validCodeImage. Errors toast the message, and the cancel and finish hooks attach
 * fragment.imageRequest to the loading dialog and detach it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

final class CaptchaCallback extends StringResponseHandler {
    final ForgetPasswordStepOneFragment fragment;

    CaptchaCallback(ForgetPasswordStepOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final void onSuccess(String content) {
        CaptchaResponse response = JsonUtils.fromJson(content, CaptchaResponse.class);
        if (fragment.handleResponse(response)) {
            // uuid is replaced on every accepted reply, so only the latest captcha's id is sent.
            fragment.uuid = response.getData().getUuId();
            // imgStr is Base64 text. If the bytes are not an image,
            // decodeByteArray returns null and the view is cleared.
            final byte[] result = Base64.decode(response.getData().getImgStr(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
            fragment.validCodeImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void handleCancel() {
        fragment.showLoading(fragment.imageRequest);
    }

    @Override
    protected final void onError(int statusCode, String msg) {
        fragment.app.showToast(msg);
    }

    @Override
    public final void handleFinish() {
        fragment.detachRequest(fragment.imageRequest);
    }
}
