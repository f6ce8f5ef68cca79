/*
 * Handles the recommend-list reply. When checkResult passes, it pulls the fund list out of the
 * response data into the presenter's funds and calls onFundsLoaded. Otherwise ret and message go
 * to onError. Toasts, the loading display and the request release each go to the activity when
 * present, and otherwise to the host.
 */
package unnamed;

final class RecommendListCallback extends JsonResponseHandler {
	final RecommendListPresenter presenter;

	RecommendListCallback(RecommendListPresenter presenter, Class<?> clazz) {
		super(clazz);
		this.presenter = presenter;
	}

	@Override
	protected final void onSuccess(BaseResponse response) {
		FundsResponse fundsResponse = (FundsResponse) response;
		/*1、FundsResponse response2取其中数据判断 */
		if (presenter.checkResult(fundsResponse)) {
			// A passing response must carry non-null data, because getFunds is called on it
			// directly.
			presenter.funds = fundsResponse.getData().getFunds();
			presenter.onFundsLoaded(presenter.funds);
		} else
			onError(fundsResponse.getRet(), fundsResponse.getMsg(), null);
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
		if (presenter.activity != null)
			presenter.activity.showLoadingDialog(presenter.request);
		else if(presenter.host!=null){
			presenter.host.showLoading(presenter.request);
		}
		
	}

	@Override
	public final void handleFinish() {
		if (presenter.activity != null)
			presenter.activity.unbindLoading(presenter.request);
		else if(presenter.host!=null){
			presenter.host.detachRequest(presenter.request);
			}
	}

}
