/*
 * Checks the home screen's first tab after an account result, but only when the message matches
 * the fixed logout text exactly; any other message leaves the tabs as they are.
 */
package unnamed;

import com.zenvivik.ylb.activity.HomeActivity;

public final class HomeLogoutListener implements AccountListener
{
	final HomeActivity activity;

	public HomeLogoutListener(HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResult(String logoutMsg)
	{
		if (logoutMsg.equals("退出当前账户"))
		{
			HomeActivity.getTab01Button(this.activity).setChecked(true);
		}
	}
}
