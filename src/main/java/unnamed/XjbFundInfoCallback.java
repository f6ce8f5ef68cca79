/*
 * Handles the fund info reply. When checkResult passes, the XjbFundInfo list is stored in funds
 * and passed to onFundsLoaded. Otherwise ret and message are toasted on the activity, or on the
 * host when there is no activity. Cancel and finish show and release loading for the presenter's
 * request.
 */
package unnamed;

final class XjbFundInfoCallback extends JsonResponseHandler {
	final XjbFundInfoPresenter presenter;

	XjbFundInfoCallback(XjbFundInfoPresenter presenter, Class<?> clazz) {
		super(clazz);
		this.presenter = presenter;
	}

	@Override
	protected final void onSuccess(BaseResponse response) {
		XjbListResponse listResponse = (XjbListResponse) response;
		if (presenter.checkResult(listResponse)) {
			presenter.funds = listResponse.getData();
			presenter.onFundsLoaded(presenter.funds);
		} else
			onError(listResponse.getRet(), listResponse.getMsg(), null);
	}

	@Override
	protected final void onError(int ret, String msg, Throwable e) {
		/*弹出提示信息，根据类型往唯一的宿主activity 或者是fragment弹出*/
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
