/*
 * Handles deposit-screen taps: opening the bank picker and committing. When the user's
 * needidnumber flag is 1, commit opens a set-trade-password dialog whose two buttons use
 * DepositCancelListener and DepositSetPasswordListener. Otherwise a negative card position submits
 * a recharge and any other position submits a transfer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BankSelectActivity;
import com.zenvivik.ylb.activity.DepositActivity;

import java.util.ArrayList;

/**
 * <p/>
 * 点击事件监听
 */

public final class DepositClickListener implements View.OnClickListener {

    public DepositClickListener(final DepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        Intent intent = null;
        if (id == R.id.deposit_ly_bank_select) {
            intent = new Intent(activity, BankSelectActivity.class);
            intent.putExtra("type_banklist", 0);
            intent.putExtra("index_banklist", DepositActivity.getBankIndex(activity));
            // The picker gets the transfer fund list from the data loader's result, so that result
            // must be loaded before the tap.
            intent.putParcelableArrayListExtra("ylb_banklist", (ArrayList) DepositActivity.getDataLoader(activity).result.getTransferxjbfund());
            activity.startActivityForResult(intent, 13);
        } else if (id == R.id.deposit_btn_commit) {
            if (UserInfo.getInstance().getNeedidnumber() == 1) {
                dialogBuilder = new TradeDialogBuilder(activity, "请设置交易密码", "为保证您的账户安全，盈利宝交易时需使用交易密码，您可以到账户页面设置", new String[]{"取消", "设置交易密码"},
                        new android.view.View.OnClickListener[]{new DepositCancelListener(this), new DepositSetPasswordListener(this)});
                dialogBuilder.dialog.show();
            } else if (DepositActivity.getCardPosition(activity) < 0) {
                DepositActivity.submitRecharge(activity);
            } else {
                DepositActivity.submitTransfer(activity);
            }
        }
    }

    final DepositActivity activity;
    /**
     * A new dialog is stored here on each such commit tap, and both dialog listeners read it from
     * this field.
     */
    TradeDialogBuilder dialogBuilder;
}
