/*
 * Forwards the pre-buy request's three result kinds to BuyActivity's handler as message codes: 0
 * for fund data, 1 for money data, 2 for liquidation data. BuyHandler switches on these codes, so
 * changing a number here needs the matching case changed there.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.BuyActivity;

/**
 * <p/>
 * 将预购买结果发送到Handler
 */

public final class BuyDepositCallback extends PreBuyRequest {

    public BuyDepositCallback(final BuyActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        buyActivity = activity;
    }

    @Override
    public void onCustomResult(final LiquidationData liquidationData) {
        BuyActivity.getHandler(buyActivity).obtainMessage(2, liquidationData).sendToTarget();
    }

    @Override
    public void onFundResult(final BuyData buyData) {
        BuyActivity.getHandler(buyActivity).obtainMessage(0, buyData).sendToTarget();
    }

    @Override
    public void onMoneyResult(final MoneyBuyData moneyBuyData) {
        BuyActivity.getHandler(buyActivity).obtainMessage(1, moneyBuyData).sendToTarget();
    }

    final BuyActivity buyActivity;
}
