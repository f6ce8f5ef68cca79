/*
 * Checkbox listener on the redeem screen. Checking locks the amount field and fills it with the T1
 * available amount of the bank of the selected sell method. Unchecking only unlocks the field.
 */
package unnamed;

import android.widget.CompoundButton;

import java.util.List;

import com.zenvivik.ylb.activity.PreengageRedeemActivity;

public final class PreengageRedeemCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PreengageRedeemActivity activity;

    public PreengageRedeemCheckListener(PreengageRedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            PreengageRedeemActivity.getValueEdit(this.activity).setEnabled(false);
            List methods = PreengageRedeemActivity.getSellMethods(this.activity);
            // 没有可用赎回方式时按可赎回额度0.00处理
            if (methods == null || methods.isEmpty()) {
                PreengageRedeemActivity.getValueEdit(this.activity).setText("0.00");
                return;
            }
            // The selected bank index picks an entry from the sell methods of the redeem request's
            // plan, so it must be within that plan's list.
            PreengageRedeemActivity.getValueEdit(this.activity).setText(PreengageRedeemActivity.getRedeemRequest(this.activity).plan.getSellmethods().get(PreengageRedeemActivity.getSelectedBankIndex(this.activity)).getBank().getT1available());
        } else {
            // Unchecking does not clear the amount, so the filled value stays until the user edits
            // it.
            PreengageRedeemActivity.getValueEdit(this.activity).setEnabled(true);
        }

    }
}
