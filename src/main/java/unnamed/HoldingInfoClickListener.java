/*
 * Dispatches clicks on the holding detail screen by view id. The circle opens product info with
 * the fund code, name and holding type. The two bottom buttons hand off to the activity's redeem
 * and buy flows. The profit-detail row opens IncomeDetailActivity for the current fund, and the
 * dividend link opens the dividend dialog. Unknown ids do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.HoldingInfoActivity;
import com.zenvivik.ylb.activity.IncomeDetailActivity;
import com.zenvivik.ylb.activity.ProductInfoActivity;

public final class HoldingInfoClickListener implements View.OnClickListener {
    final HoldingInfoActivity activity;

    public HoldingInfoClickListener(HoldingInfoActivity holdingInfoActivity) {
        this.activity = holdingInfoActivity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.holding_info_circle_tv) {
            Intent intent = new Intent(this.activity, ProductInfoActivity.class);
            intent.putExtra("fundcode", HoldingInfoActivity.getFundCode(this.activity));
            intent.putExtra("fundname", HoldingInfoActivity.getFundName(this.activity));
            intent.putExtra("type", HoldingInfoActivity.getHoldingType(this.activity));
            this.activity.startActivity(intent);
        } else if (id == R.id.holding_info_tv_bottom_left) {
            HoldingInfoActivity.openPreengageRedeem(this.activity);
        } else if (id == R.id.holding_info_tv_bottom_right) {
            HoldingInfoActivity.openBuyActivity(this.activity);
        } else if (id == R.id.holding_info_huoqi_ly_profit_detail) {
            // The income type value 1 and the current fund code are passed through to
            // IncomeDetailActivity as extras.
            Intent intent = new Intent(this.activity, IncomeDetailActivity.class);
            intent.putExtra("income_type", 1);
            intent.putExtra("income_fundcode", HoldingInfoActivity.getCurrentFundCode(this.activity));
            this.activity.startActivity(intent);
        } else if (id == R.id.holding_info_jijin_tv_dividentschange) {
            HoldingInfoActivity.showDividendDialog(this.activity);
        }
    }
}
