/*
 * Applies holding-screen results on the handler's thread. Message 0 binds MaturityData. Message 1
 * binds a HoldingFundDetail either as huoqi info or as a jijin refresh, depending on the holding
 * type. Message 2 applies the chosen dividend method and toasts success. Null payloads for 0 and
 * 1, and unknown codes, are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenvivik.ylb.activity.HoldingInfoActivity;

public final class HoldingInfoHandler extends Handler {
    final HoldingInfoActivity activity;

    public HoldingInfoHandler(HoldingInfoActivity holdingInfoActivity) {
        this.activity = holdingInfoActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                if (message.obj != null) {
                    HoldingInfoActivity.bindDingqiInfo(this.activity, (MaturityData) message.obj);
                    return;
                }
                return;
            case 1:
                if (message.obj != null) {
                    // The same HoldingFundDetail payload feeds two bindings: HOLDING_TYPE_HUOQI
                    // selects the huoqi one, and any other type the jijin refresh.
                    if (HoldingInfoActivity.getHoldingType(this.activity) == HoldingInfoActivity.HOLDING_TYPE_HUOQI) {
                        HoldingInfoActivity.bindHuoqiInfo(this.activity, (HoldingFundDetail) message.obj);
                        return;
                    } else {
                        HoldingInfoActivity.refreshJijinInfo(this.activity, (HoldingFundDetail) message.obj);
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                // Message 2 carries no obj, so nothing is null-checked before applying the method.
                HoldingInfoActivity.applyDividendMethod(this.activity);
                this.activity.showToast("提交成功");
                return;
            default:
                return;
        }
    }
}
