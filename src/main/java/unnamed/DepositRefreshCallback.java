/*
 * On a successful transfer reported by AssetTransferPresenter, sends empty message 1 to the
 * deposit activity's handler so the follow-up runs there. No data is attached.
 */
package unnamed;

import com.zenvivik.ylb.activity.BaseActivity;
import com.zenvivik.ylb.activity.DepositActivity;

public final class DepositRefreshCallback extends AssetTransferPresenter {
    final DepositActivity activity;

    public DepositRefreshCallback(DepositActivity depositActivity, BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = depositActivity;
    }

    @Override
    public void onTransferSuccess() {
        DepositActivity.getHandler(this.activity).sendEmptyMessage(1);
    }
}
