/*
 * Handles the know-more reply. When checkResult passes, it stores the data in the presenter's
 * knowMore field and then calls onKnowMoreLoaded. Otherwise ret and message go to onError, which
 * toasts on the activity, or on the host when there is no activity. Cancel and finish show and
 * release loading for the presenter's current request.
 */
package unnamed;

final class KnowMoreCallback extends JsonResponseHandler {
	final KnowMorePresenter presenter;

	KnowMoreCallback(KnowMorePresenter presenter, Class<?> clazz) {
		super(clazz);
		this.presenter = presenter;
	}

	@Override
	protected final void onSuccess(BaseResponse response) {
		ResultResponse resultResponse = (ResultResponse) response;
		if (presenter.checkResult(resultResponse)) {
			presenter.knowMore = resultResponse.getData();
			presenter.onKnowMoreLoaded(presenter.knowMore);
		} else
			onError(resultResponse.getRet(), resultResponse.getMsg(), null);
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
		presenter.showLoading(presenter.request);
	}

	@Override
	public final void handleFinish() {
		presenter.unbindLoading(presenter.request);
	}

}
