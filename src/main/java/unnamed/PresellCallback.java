/*
 * Handles the reply to PresellPresenter.load. When checkResult passes, the MoneySellData is stored
 * in result and passed to onResultLoaded; a failing response goes to onError. Every hook tries the
 * activity first and falls back to the host only when there is no activity. The toast, the loading
 * dialog and the request release therefore all reach the same owner that ran the request.
 */
package unnamed;

final class PresellCallback extends JsonResponseHandler {
	final PresellPresenter presenter;

	PresellCallback(PresellPresenter presenter, Class<?> clazz) {
		super(clazz);
		this.presenter = presenter;
	}

	@Override
	protected final void onSuccess(BaseResponse response) {
		MoneySellResponse sellResponse = (MoneySellResponse) response;
		if (presenter.checkResult(sellResponse)) {
			presenter.result = sellResponse.getData();
			presenter.onResultLoaded(presenter.result);
		} else
			onError(sellResponse.getRet(), sellResponse.getMsg(), null);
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
		/*显示对话框*/
		if(presenter.activity!=null)
		  presenter.activity.showLoadingDialog(presenter.request);
		else if(presenter.host!=null){
			presenter.host.showLoading(presenter.request);
		}
	}

	@Override
	public final void handleFinish() {
		if (presenter.activity != null)
			presenter.activity.unbindLoading(presenter.request);
		else if(presenter.host!=null)
			presenter.host.detachRequest(presenter.request);
	}

}
