package unnamed;

final class DepositPlanCallback extends JsonResponseHandler {

	final DepositPlanTask task2;

	DepositPlanCallback(DepositPlanTask task, Class modelClass) {
		super(modelClass);
		task2 = task;
	}

	@Override
	protected final void onSuccess(BaseResponse response) {
		// The cast holds because load passes XjbFundResponse.class.
		XjbFundResponse response2 = (XjbFundResponse) response;

		if (task2.checkResult(response2)) {
			task2.result = response2.getData();
			task2.onDataLoaded(this.task2.result);
		} else {
			// A failed checkResult is reported through onError with the server's ret and msg.
			onError(response2.getRet(), response2.getMsg(), null);
		}
	}
	
	@Override
	protected final void onError(int statusCode, String errMsg, Throwable e) {
		final DepositPlanTask t = task2;
		// The activity takes precedence over host. With neither set, the message is dropped.
		if (t.activity != null) {
			t.activity.showToast(errMsg);
		} else if (t.host != null) {
			t.host.showToast(errMsg);
		}
	}

	@Override
	public final void handleCancel() {
		if (task2.activity != null) {
			task2.activity.showLoadingDialog(task2.request);
		} else if (task2.host != null) {
			task2.host.showLoading(task2.request);
		}
		
	}

	@Override
	public final void handleFinish() {
		// Acts on task2.request, which a later load or fetchFirstOrderDate may have replaced.
		if (task2.activity != null) {
			task2.activity.unbindLoading(task2.request);
		} else if (task2.host != null) {
			task2.host.detachRequest(task2.request);
		}
	}
}
