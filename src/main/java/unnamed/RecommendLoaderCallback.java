/*
 * Forwards loaded recommend funds to the fragment's dataHandler as message what 3, which builds
 * the carousel pages and dots.
 */
package unnamed;

import java.util.List;

final class RecommendLoaderCallback extends RecommendListPresenter {

    final ProductFragment fragment;

    RecommendLoaderCallback(ProductFragment fragment, BaseFragment host) {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public final void onFundsLoaded(List<FundProduct> data) {
        fragment.dataHandler.obtainMessage(3, data).sendToTarget();
    }

}
