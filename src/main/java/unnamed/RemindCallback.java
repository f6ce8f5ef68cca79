package unnamed;

final class RemindCallback extends JsonResponseHandler {
	final RemindPresenter presenter;

	RemindCallback(RemindPresenter presenter, Class<?> clazz) {
		super(clazz);
		this.presenter = presenter;
	}

	@Override
	protected final void onSuccess(BaseResponse response) {
		NotifyResponse response2 = (NotifyResponse) response;
		if (presenter.checkResult(response2)) {
			presenter.remind = response2.getData();
			presenter.onRemindLoaded(presenter.remind);
		} else
			onError(response2.getRet(), response2.getMsg(), null);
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
		presenter.deliverSuccess(presenter.request);
	}

	@Override
	public final void handleFinish() {
		presenter.deliverFailure(presenter.request);
	}
}
