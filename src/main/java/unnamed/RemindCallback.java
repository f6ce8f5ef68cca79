/*
 * Handles the remind reply. When checkResult passes, the NotifyData is stored in remind and passed
 * to onRemindLoaded. Otherwise onError calls the subclass's hideLoading first and then toasts on
 * the activity, or on the host when there is no activity. Cancel and finish show and release
 * loading for the current request.
 */
package unnamed;

final class RemindCallback extends JsonResponseHandler {
	final RemindPresenter presenter;

	RemindCallback(RemindPresenter presenter, Class<?> clazz) {
		super(clazz);
		this.presenter = presenter;
	}

	@Override
	protected final void onSuccess(BaseResponse response) {
		NotifyResponse notifyResponse = (NotifyResponse) response;
		if (presenter.checkResult(notifyResponse)) {
			presenter.remind = notifyResponse.getData();
			presenter.onRemindLoaded(presenter.remind);
		} else
			onError(notifyResponse.getRet(), notifyResponse.getMsg(), null);
	}

	@Override
	protected final void onError(int ret, String msg, Throwable e) {
		presenter.hideLoading();
		if (presenter.activity != null)
			presenter.activity.showToast(msg);
		else if(presenter.host!=null)
			presenter.host.showToast(msg);
	}

	@Override
	public final void handleCancel() {
		presenter.showLoading(presenter.request);
	}

	@Override
	public final void handleFinish() {
		presenter.unbindLoading(presenter.request);
	}
}
