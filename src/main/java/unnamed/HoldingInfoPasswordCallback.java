package unnamed;

import android.widget.EditText;

import com.zenvivik.ylb.activity.HoldingInfoActivity;

public final class HoldingInfoPasswordCallback implements PasswordConfirmListener {
    final HoldingInfoActivity activity;
    private final int dividendMethod;

    public HoldingInfoPasswordCallback(HoldingInfoActivity holdingInfoActivity, int dividendMethod) {
        this.activity = holdingInfoActivity;
        this.dividendMethod = dividendMethod;
    }

    @Override
    public void onConfirm(EditText editText) {
        // Builds the dividend-change request from session data, the fund code and the chosen
        // method. Only the password goes through StringUtils.md5.
        String password = editText.getText().toString();
        ChangeDividendRequest request = HoldingInfoActivity.getDividendRequest(this.activity);
        String[] params = {UserInfo.getInstance().getUserid(), UserInfo.getInstance().getSessionid(), password, HoldingInfoActivity.getCurrentFundCode(this.activity),
                new StringBuilder(String.valueOf(this.dividendMethod)).toString()};
        request.putParam("userid", params[0]);
        request.putParam("sessionid", params[1]);
        request.putParam("passwd", StringUtils.md5(params[2]));
        request.putParam("fundcode", params[3]);
        request.putParam("dividendmethod", params[4]);
        // The params were added to the getDividendRequest result, so this call must return that
        // same request.
        HoldingInfoActivity.getDividendRequest(this.activity).load();
    }

    /**
     * Cancelling sends nothing.
     */
    @Override
    public void onCancel() {
    }
}
