/*
 * Acts as the dialog's set-password button. It starts PhoneVerifyActivity with phone-code type 2
 * from the owning DepositClickListener's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.activity.PhoneVerifyActivity;

final class DepositSetPasswordListener implements View.OnClickListener {

    public void onClick(View view) {
        Intent intent = new Intent(owner.activity, PhoneVerifyActivity.class);
        intent.putExtra("BUNDLE_PARAM_PHONECODETYPE", 2);
        owner.activity.startActivity(intent);
    }

    DepositSetPasswordListener(DepositClickListener depositClickListener) {
        owner = depositClickListener;
    }

    final DepositClickListener owner;
}
