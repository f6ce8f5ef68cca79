package unnamed;

import com.zenvivik.ylb.activity.BalanceDetailActivity;
import com.zenvivik.ylb.activity.BaseActivity;

import java.util.List;

/**
 * BalanceDetailActivity 使用的网络访问类。
 */
public final class BalanceDetailPresenter extends XjbFundInfoPresenter {
    /**
     * 所属的 BalanceDetailActivity。
     */
    final BalanceDetailActivity balanceDetailActivity;

    /**
     * baseActivity goes to the base class; activity only receives the loaded list.
     */
    public BalanceDetailPresenter(BalanceDetailActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        balanceDetailActivity = activity;
    }

    @Override
    public final void onFundsLoaded(List<XjbFundInfo> list) {
        // 将列表交给 BalanceDetailActivity 的 Handler 处理。
        BalanceDetailActivity.getHandler(balanceDetailActivity).obtainMessage(0, list).sendToTarget();
    }
}
