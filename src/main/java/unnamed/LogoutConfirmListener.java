package unnamed;

import android.support.v4.app.FragmentTransaction;

import com.zenvivik.ylb.R;

final class LogoutConfirmListener implements BuyListener {

	final AccountClickListener owner;
    
    LogoutConfirmListener(AccountClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onBuy() {
        AccountListener listener = owner.owner.listener;
        owner.owner.app.logout();
        owner.owner.app.showToast("您已经退出当前账户");
        FragmentTransaction fragmentTransaction = owner.owner.activity.d().a();
        fragmentTransaction.a(R.id.realtabcontent, new ProductFragment());
        fragmentTransaction.a();
        listener.onResult("退出当前账户");
    }
}
