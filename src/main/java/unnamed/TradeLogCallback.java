/*
 * Handles replies to the JSON POST sent by the presenter's log queries. Passing data goes into the
 * same result field and onDataLoaded that list loads use, so both kinds of request feed one
 * consumer. Failures hide loading before toasting, and cancel and finish track logRequest.
 */
package unnamed;

final class TradeLogCallback extends JsonResponseHandler {
	final TradeListPresenter presenter;

	TradeLogCallback(TradeListPresenter presenter, Class<?> clazz) {
		super(clazz);
		this.presenter = presenter;
	}

	@Override
	protected final void onSuccess(BaseResponse response) {
		TradeResponse trade = (TradeResponse) response;
		if (presenter.checkResult(trade)) {
			presenter.result = trade.getData();
			presenter.onDataLoaded(presenter.result);
		} else
			onError(trade.getRet(), trade.getMsg(), null);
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
		presenter.showLoading(presenter.logRequest);
	}

	@Override
	public final void handleFinish() {
		presenter.unbindLoading(presenter.logRequest);
	}
}
