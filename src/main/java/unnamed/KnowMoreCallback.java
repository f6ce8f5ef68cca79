package unnamed;

final class KnowMoreCallback extends JsonResponseHandler {
	final KnowMorePresenter presenter;

	KnowMoreCallback(KnowMorePresenter presenter, Class<?> clazz) {
		super(clazz);
		this.presenter = presenter;
	}

	@Override
	protected final void onSuccess(BaseResponse response) {
		ResultResponse response2 = (ResultResponse) response;
		if (presenter.checkResult(response2)) {
			presenter.knowMore = response2.getData();
			presenter.onKnowMoreLoaded(presenter.knowMore);
		} else
			onError(response2.getRet(), response2.getMsg(), null);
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
		presenter.deliverSuccess(presenter.request);
	}

	@Override
	public final void handleFinish() {
		presenter.deliverFailure(presenter.request);
	}

}
