/*
 * On exit confirmation it reads the fragment's AccountListener, clears the login through app,
 * shows a toast, and then reports a result string to that listener.
 */
package unnamed;

final class LogoutConfirmListener implements ConfirmListener {

	final AccountClickListener owner;
    
    LogoutConfirmListener(AccountClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onConfirm() {
        AccountListener listener = owner.owner.listener;
        owner.owner.app.clearLogin();
        owner.owner.app.showToast("您已经退出当前账户");
        listener.onResult("退出当前账户");
    }
}
