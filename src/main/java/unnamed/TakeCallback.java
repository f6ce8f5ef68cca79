package unnamed;

final class TakeCallback extends JsonResponseHandler {
	final TakePresenter presenter;

	TakeCallback(TakePresenter presenter, Class<?> clazz) {
		super(clazz);
		this.presenter = presenter;
	}

	@Override
	protected final void onSuccess(BaseResponse response) {
		TakeResponse response2 = (TakeResponse) response;
		/* 返回码10010时直接提示服务端信息 */
		if (response2.getRet() == 10010) {
			presenter.activity.showToast(response2.getMsg());
		} else {
			if (presenter.checkResult(response2)) {
				presenter.takeInfo = response2.getData();
				presenter.onTakeInfoLoaded(presenter.takeInfo);
			} else
				onError(response2.getRet(), response2.getMsg(), null);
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
