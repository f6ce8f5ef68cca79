/*
 * Reacts to the auto-login switch. Turning it off sets autologin false in UserInfo and saves the
 * session at once. Turning it on only opens a password dialog, and AutoLoginPasswordListener sends
 * the check from there.
 */
package unnamed;

import android.widget.CompoundButton;

final class AutoLoginCheckedListener implements CompoundButton.OnCheckedChangeListener{

	final AccountFragment owner;
	
	AutoLoginCheckedListener(AccountFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(!isChecked){
        	//关闭自动登录跳过校验
            UserInfo.getInstance().setAutologin(false);
            owner.app.saveSession();
        }else{
        	//打开自动登录跳转登录密码校验，校验通过后才能打开
            PasswordConfirmDialog dialog = new PasswordConfirmDialog(owner.getActivity(), "输入盈利宝登录密码", "取消", "确认");
            dialog.setListener(new AutoLoginPasswordListener(this));
            dialog.show();
        }
    }
}
