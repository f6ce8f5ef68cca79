/*
 * Same check as for auto-login. The MD5 of the typed password is posted to chkpw with userid and
 * sessionid. The callback is tagged 手势密码开关, so on acceptance it either clears the lock or opens
 * ImageLockActivity. Cancelling toggles the image-lock switch back, and the guard in
 * ImageLockCheckedListener then sees the stored value again.
 */
package unnamed;

import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

final class ImageLockPasswordListener implements PasswordConfirmListener {

	final ImageLockCheckedListener owner;
	
	ImageLockPasswordListener(ImageLockCheckedListener owner) {
		super();
		this.owner = owner;
	}

	@Override
    public void onConfirm(EditText passwd) {
        String pw = StringUtils.md5(passwd.getText().toString());
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", UserInfo.getInstance().getUserid());
        map.put("sessionid", UserInfo.getInstance().getSessionid());
        map.put("passwd", pw);
        String json = JsonUtils.toJson(map);
        // Overwrites the fragment's checkPwRequest, the same field that the auto-login path uses.
        owner.owner.checkPwRequest = new PostRequest(UrlBuilder.buildUrl("/api/user/chkpw"), json, new LoginVerifyCallback(owner.owner, SecuritySetting.手势密码开关));
        owner.owner.addRequest(owner.owner.checkPwRequest);
    }

    @Override
    public void onCancel() {
        owner.owner.imageLockSwitch.toggle();
    }

}
