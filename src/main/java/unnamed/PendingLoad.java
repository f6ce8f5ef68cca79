/*
 * Record of a logo download in flight: the view waiting for the bitmap, the URL to cache it under,
 * and the loader.
 */
package unnamed;

import android.view.View;

final class PendingLoad {

    public PendingLoad(BankLogoLoader loader, View v, String url) {
        super();
        view = v;
        this.url = url;
        this.loader = loader;
    }

    View view;
    String url;
    final BankLogoLoader loader;
}
