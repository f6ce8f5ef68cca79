/*
 * Handles taps inside one balance row. It first records the row's fund as the activity's selected
 * fund, then routes by the tapped view's id to product info, income detail, or a buy or sell flow.
 * Buy and sell run only when the user is logged in; otherwise LoginActivity is started instead.
 * Any other view id changes only the selection.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BalanceDetailActivity;
import com.zenvivik.ylb.activity.LoginActivity;

final class BalanceClickListener implements View.OnClickListener {

	/**
	 * The adapter supplies both the activity used for navigation and the context used to build the
	 * login Intent.
	 */
	final BalanceDetailAdapter owner;
	final XjbFundInfo fund;

	BalanceClickListener(BalanceDetailAdapter balanceDetailAdapter, XjbFundInfo fund) {
		this.owner = balanceDetailAdapter;
		this.fund = fund;
	}

	@Override
	public final void onClick(View v) {
		// The tapped row's fund becomes the selected fund, which each branch then reads.
		BalanceDetailActivity.setSelectedFund(owner.activity, fund);
		if (v.getId() == R.id.balance_ly_top) {
			// 进入产品详情
			BalanceDetailActivity.openProductInfo(owner.activity,
					BalanceDetailActivity.getSelectedFund(owner.activity).getFundname(),
					BalanceDetailActivity.getSelectedFund(owner.activity).getFundcode());

		} else if (v.getId() == R.id.balance_ly_center) {
			// 收益明细
			BalanceDetailActivity.openIncomeDetail(owner.activity,
					BalanceDetailActivity.getSelectedFund(owner.activity).getFundcode());

		} else if (v.getId() == R.id.balance_tv_buy) {
			if (owner.activity.isLoggedIn()) {
				owner.activity.requestUserInfo();
				// Buy registers BalanceDetailActions and sell registers
				// BalanceDetailActionHandler; that choice is the only difference between the two
				// logged-in branches.
				owner.activity.setResultListener(new BalanceDetailActions(owner.activity));

			} else {
				Intent intent = new Intent(owner.context, LoginActivity.class);
				owner.activity.startActivity(intent);
			}
		} else if (v.getId() == R.id.balance_tv_sell) {
			if (owner.activity.isLoggedIn()) {
				owner.activity.requestUserInfo();
				owner.activity.setResultListener(new BalanceDetailActionHandler(owner.activity));
			} else {
				Intent intent = new Intent(owner.context, LoginActivity.class);
				owner.activity.startActivity(intent);
			}
		}
	}
}
