/*
 * Handles the reply sent by PresellPresenter.loadDetail, which posts to the same path as load but
 * parses the reply as LiquidationResponse. When checkResult passes, the data is stored in detail
 * and passed to onDetailLoaded. Like the presell callback, it shows loading, releases the request
 * and toasts errors on the activity when one exists, and otherwise on the host.
 */
package unnamed;

final class PresellDetailCallback extends JsonResponseHandler {
	final PresellPresenter presenter;

	PresellDetailCallback(PresellPresenter presenter, Class<?> clazz) {
		super(clazz);
		this.presenter = presenter;
	}

	@Override
	protected final void onSuccess(BaseResponse response) {
		LiquidationResponse liquidationResponse = (LiquidationResponse) response;
		if (presenter.checkResult(liquidationResponse)) {
			presenter.detail = liquidationResponse.getData();
			presenter.onDetailLoaded(presenter.detail);
		} else
			onError(liquidationResponse.getRet(), liquidationResponse.getMsg(), null);
	}

	@Override
	protected final void onError(int ret, String msg, Throwable e) {
		if (presenter.activity != null)
			presenter.activity.showToast(msg);
		else if (presenter.host != null)
			presenter.host.showToast(msg);
	}

	@Override
	public final void handleCancel() {
		if (presenter.activity != null)
			presenter.activity.showLoadingDialog(presenter.request);
		else if (presenter.host != null)
			presenter.host.showLoading(presenter.request);
	}

	@Override
	public final void handleFinish() {
		if (presenter.activity != null)
			presenter.activity.unbindLoading(presenter.request);
		else if (presenter.host != null)
			presenter.host.detachRequest(presenter.request);
	}

}
