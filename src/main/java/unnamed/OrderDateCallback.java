/*
 * Handles the first-deposit-date request of AddDepositPlanActivity. handleCancel opens the loading
 * dialog keyed by the activity's order request. onSuccess parses the text reply as a
 * CalendarResponse and writes the formatted date into the first-date view. onError shows the
 * message as a toast, and handleFinish unbinds the loading for the same request.
 */
package unnamed;

import com.zenvivik.ylb.activity.AddDepositPlanActivity;

/**
 * Loads the first deposit date and shows a loading dialog while the order request runs.
 */
public final class OrderDateCallback extends StringResponseHandler {


	@Override
	public void handleCancel() {
		
		activity.showLoadingDialog(AddDepositPlanActivity.getOrderRequest(activity));
	}
	
	@Override
	protected void onSuccess(String content) {
		CalendarResponse response = JsonUtils.fromJson(content,CalendarResponse.class);
		
		// A response that fails isResponseOk leaves the date view unchanged here, and this method
		// shows no message for it.
		if(activity.isResponseOk(response)){
			
			// yyyyMMdd -> yyyy-MM-dd
			AddDepositPlanActivity.getFirstDateText(activity).setText(response.getData().getDate().replaceAll("(\\d{4})(\\d{2})(\\d{2})", "$1-$2-$3"));
		}
	}
	
	@Override
	protected void onError(int errno, String msg) {
		activity.app.showToast(msg);
	}

	@Override
	public void handleFinish() {
		
		// Runs after success or error, so the loading dialog is always released.
		activity.unbindLoading(AddDepositPlanActivity.getOrderRequest(activity));	
	}
	
	
    final AddDepositPlanActivity activity;
	
	public OrderDateCallback(AddDepositPlanActivity activity)
	{
		super();
		this.activity = activity;
	}

}
