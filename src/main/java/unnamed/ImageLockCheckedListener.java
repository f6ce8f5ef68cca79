/*
 * Opens the login-password dialog only when the image-lock switch moves to a state different from
 * the one stored in UserInfo. For example, with stored true, setting the switch to true returns at
 * once, so resetting the switch from code to the stored value opens no dialog.
 */
package unnamed;

import android.widget.CompoundButton;

final class ImageLockCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final AccountFragment owner;
	
	ImageLockCheckedListener(AccountFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked == UserInfo.getInstance().isImglock()){
            return;
        }
        PasswordConfirmDialog dialog = new PasswordConfirmDialog(owner.getActivity(), "输入盈利宝登录密码", "取消", "确认");
        dialog.setListener(new ImageLockPasswordListener(this));
        dialog.show();
    }
}
