package unnamed;

/**
 * 
 * 资产转换请求的回调
 */
final class AssetTransferCallback extends JsonResponseHandler {
	final AssetTransferPresenter presenter;

	AssetTransferCallback(AssetTransferPresenter presenter, Class<?> clazz) {
		super(clazz);
		this.presenter = presenter;
	}

	@Override
	protected final void onSuccess(BaseResponse response) {
		XjbListResponse response2 = (XjbListResponse) response;
		if (presenter.checkResult(response2)) {
			presenter.onTransferSuccess();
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
