package unnamed;

import android.widget.CompoundButton;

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
            PreengageRedeemActivity.getValueEdit(this.activity).setText(((BuyOrderInfo)PreengageRedeemActivity.getRedeemRequest(this.activity).plan.getSellmethods().get(PreengageRedeemActivity.getSelectedBankIndex(this.activity))).getBank().getT1available());
        } else {
            PreengageRedeemActivity.getValueEdit(this.activity).setEnabled(true);
        }

    }
}
