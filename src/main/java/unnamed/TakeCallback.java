/*
 * Handles the take reply. Return code 10010 is handled before checkResult: the server message is
 * toasted on the activity and nothing is stored. For other codes, passing data goes to takeInfo
 * and onTakeInfoLoaded, and failures go to onError. Toasts and loading otherwise go to the
 * activity when present, and to the host when it is not.
 */
package unnamed;

final class TakeCallback extends JsonResponseHandler {
	final TakePresenter presenter;

	TakeCallback(TakePresenter presenter, Class<?> clazz) {
		super(clazz);
		this.presenter = presenter;
	}

	@Override
	protected final void onSuccess(BaseResponse response) {
		TakeResponse takeResponse = (TakeResponse) response;
		/* 返回码10010时直接提示服务端信息 */
		if (takeResponse.getRet() == 10010) {
			presenter.activity.showToast(takeResponse.getMsg());
		} else {
			if (presenter.checkResult(takeResponse)) {
				presenter.takeInfo = takeResponse.getData();
				presenter.onTakeInfoLoaded(presenter.takeInfo);
			} else
				onError(takeResponse.getRet(), takeResponse.getMsg(), null);
		}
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
