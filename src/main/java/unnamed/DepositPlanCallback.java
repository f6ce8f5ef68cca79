package unnamed;

/**
 * Handles the deposit-plan pre-add reply for a DepositPlanTask, reporting through the task's
 * activity when it has one and otherwise through its host.
 */
final class DepositPlanCallback extends JsonResponseHandler {

	final DepositPlanTask parent;

	DepositPlanCallback(DepositPlanTask task, Class modelClass) {
		super(modelClass);
		parent = task;
	}

	@Override
	protected final void onSuccess(BaseResponse response) {
		XjbFundResponse fundResponse = (XjbFundResponse) response;

		// A reply that fails checkResult goes to onError with its own ret and msg, so the server's
		// message is shown as a toast.
		if (parent.checkResult(fundResponse)) {
			parent.result = fundResponse.getData();
			parent.onDataLoaded(this.parent.result);
		} else {
			onError(fundResponse.getRet(), fundResponse.getMsg(), null);
		}
	}
	
	@Override
	protected final void onError(int statusCode, String errMsg, Throwable e) {
		if (parent.activity != null) {
			parent.activity.showToast(errMsg);
		} else if (parent.host != null) {
			parent.host.showToast(errMsg);
		}
	}

	@Override
	public final void handleCancel() {
		if (parent.activity != null) {
			parent.activity.showLoadingDialog(parent.request);
		} else if (parent.host != null) {
			parent.host.showLoading(parent.request);
		}
		
	}

	@Override
	public final void handleFinish() {
		// Acts on parent.request, which a later load or fetchFirstOrderDate may have replaced.
		if (parent.activity != null) {
			parent.activity.unbindLoading(parent.request);
		} else if (parent.host != null) {
			parent.host.detachRequest(parent.request);
		}
	}
}
