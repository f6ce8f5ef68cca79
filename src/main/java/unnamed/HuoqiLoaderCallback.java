/*
 * Forwards a loaded huoqi fund list to the fragment's dataHandler as message what 1, which shows
 * it and marks the data ready.
 */
package unnamed;

import java.util.List;

final class HuoqiLoaderCallback extends FundListPresenter {

    final ProductFragment fragment;

    HuoqiLoaderCallback(ProductFragment fragment, BaseFragment host) {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public final void onFundListLoaded(List<MoneyFundItem> data) {
        fragment.dataHandler.obtainMessage(1, data).sendToTarget();
    }

}
