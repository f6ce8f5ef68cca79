/*
 * Handles the asset-transfer reply. A response that passes checkResult only triggers
 * onTransferSuccess, and no data is kept. Otherwise its ret and message go to onError, which
 * toasts on the activity, or on the host when there is none. Unlike the account callbacks, onError
 * here does not hide loading first.
 */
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
		XjbListResponse transferResponse = (XjbListResponse) response;
		if (presenter.checkResult(transferResponse)) {
			presenter.onTransferSuccess();
		} else
			onError(transferResponse.getRet(), transferResponse.getMsg(), null);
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
