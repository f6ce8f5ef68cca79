/*
 * Handles the first-order-date query for the change-deposit-plan screen, showing loading in
 * handleCancel and dismissing it in handleFinish. On an OK response the date goes into the
 * first-date text view. Errors show a toast.
 */
package unnamed;

import com.zenvivik.ylb.activity.ChangeDepositPlanActivity;

/**
 * <p/>
 * 日期查询
 */

public final class ChangeDepositPlanQueryCallback extends StringResponseHandler {

    public ChangeDepositPlanQueryCallback(ChangeDepositPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleFinish() {
        activity.dismissLoading();
    }

    @Override
    public void handleCancel() {
        activity.showLoadingDialog(ChangeDepositPlanActivity.getFirstOrderDateRequest(activity));
    }

    @Override
    protected void onError(int errorNo, String strMsg) {
        activity.app.showToast(strMsg);
    }

    @SuppressWarnings("all")
    protected void onSuccess(String content) {
        CalendarResponse calendarResponse = JsonUtils.fromJson(content, CalendarResponse.class);
        if (activity.isResponseOk(calendarResponse)) {
            // Reformats eight digits into dashed groups, so "12345678" becomes "1234-56-78". A
            // string that does not match the pattern is shown unchanged.
            ChangeDepositPlanActivity.getFirstDateText(activity).setText(calendarResponse.getData().getDate().replaceAll("(\\d{4})(\\d{2})(\\d{2})", "$1-$2-$3"));
            return;
        } else {
            return;
        }
    }

    final ChangeDepositPlanActivity activity;
}
