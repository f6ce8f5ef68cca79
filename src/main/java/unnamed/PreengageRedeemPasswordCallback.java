/*
 * Confirms cancellation of one presale plan. The typed password is MD5-hashed and put on the
 * detail activity's presale presenter, together with the session user id, the session id and the
 * sell id. Then cancelSellPlan is called. Cancelling the dialog does nothing.
 */
package unnamed;

import android.widget.EditText;

import com.zenvivik.ylb.activity.PreengageRedeemDetailActivity;

public final class PreengageRedeemPasswordCallback implements PasswordConfirmListener {
    final PreengageRedeemDetailActivity activity;
    private final int sellId;

    public PreengageRedeemPasswordCallback(PreengageRedeemDetailActivity activity, int sellId) {
        this.activity = activity;
        this.sellId = sellId;
    }

    @Override
    public final void onConfirm(EditText passwordEdit) {
        String password = passwordEdit.getText().toString();
        PreSellListPresenter presenter = PreengageRedeemDetailActivity.getFundRequest(this.activity);
        String[] params = new String[] {UserInfo.getInstance().getUserid(), UserInfo.getInstance().getSessionid(), password, this.sellId + ""};
        // The array always holds four entries, so this check always passes and all four params are
        // set before the request.
        if(params.length > 3) {
            presenter.putParam("userid", params[0]);
            presenter.putParam("sessionid", params[1]);
            presenter.putParam("passwd", StringUtils.md5(params[2]));
            presenter.putParam("sellid", params[3]);
        }

        PreengageRedeemDetailActivity.getFundRequest(this.activity).cancelSellPlan();
    }

    @Override
    public final void onCancel() {
    }
}
