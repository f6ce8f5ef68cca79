/*
 * Receives the account index reply for an AccountIndexPresenter and stores the summary in its
 * result field before calling onDataLoaded. A response that fails checkResult goes to onError,
 * which first calls the subclass's hideLoading and then toasts on the activity, or on the host
 * when there is no activity. The cancel and finish hooks show and release loading for the
 * presenter's current request.
 */
package unnamed;

final class AccountIndexCallback extends JsonResponseHandler {
	final AccountIndexPresenter presenter;

	AccountIndexCallback(AccountIndexPresenter presenter, Class<?> clazz) {
		super(clazz);
		this.presenter = presenter;
	}

	@Override
	protected final void onSuccess(BaseResponse response) {
		AccountResponse account = (AccountResponse) response;
		/*account.getData获取数据  若满足条件赋值*/
		if (presenter.checkResult(account)) {
			presenter.result = account.getData();
			presenter.onDataLoaded(presenter.result);
		}else
			onError(account.getRet(), account.getMsg(), null);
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
		presenter.showLoading(presenter.request);
	}

	@Override
	public final void handleFinish() {
		presenter.unbindLoading(presenter.request);
	}

}
