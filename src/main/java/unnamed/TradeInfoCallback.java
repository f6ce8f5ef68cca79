/*
 * Handles the trade info reply, which is parsed as ProfitSummaryResponse. When checkResult passes,
 * its data is stored in tradeInfo and sent to onTradeInfoLoaded; otherwise ret and message go to
 * onError. Toasts, the loading display and the request release all go to the activity when it is
 * set, and to the host only when it is not.
 */
package unnamed;

final class TradeInfoCallback extends JsonResponseHandler {
	final TradeInfoPresenter presenter;

	TradeInfoCallback(TradeInfoPresenter presenter, Class<?> clazz) {
		super(clazz);
		this.presenter = presenter;
	}

	@Override
	protected final void onSuccess(BaseResponse response) {
		ProfitSummaryResponse summaryResponse = (ProfitSummaryResponse) response;
		if (presenter.checkResult(summaryResponse)) {
			presenter.tradeInfo = summaryResponse.getData();
			presenter.onTradeInfoLoaded(presenter.tradeInfo);
		} else
			onError(summaryResponse.getRet(), summaryResponse.getMsg(), null);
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
