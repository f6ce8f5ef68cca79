/*
 * Forwards a loaded fixed-term money list to the fragment's dataHandler as message what 0, which
 * installs it as the product list adapter.
 */
package unnamed;

import java.util.List;

final class DingqiLoaderCallback extends MoneyListPresenter {

    final ProductFragment fragment;

    DingqiLoaderCallback(ProductFragment fragment, BaseFragment host) {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public final void onMoneyListLoaded(List<MoneyFundItem> data) {
        fragment.dataHandler.obtainMessage(0, data).sendToTarget();
    }

}
