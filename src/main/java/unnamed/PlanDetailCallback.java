/*
 * Handles replies to PlanDetailPresenter's GET load. An accepted ProfitResponse is stored in
 * presenter.plan and passed to onPlanLoaded, and a rejected one is toasted through onError. The
 * presenter's GET request field is private, so loading UI is keyed on task.
 */
package unnamed;

/**
 * PlanDetailPresenter 以 GET 方式请求时的回调接口。
 */
final class PlanDetailCallback extends JsonResponseHandler<ProfitResponse> {
    final PlanDetailPresenter presenter;

    PlanDetailCallback(PlanDetailPresenter presenter, Class<ProfitResponse> clazz) {
        super(clazz);
        this.presenter = presenter;
    }

    @Override
    protected final void onSuccess(ProfitResponse response) {
        if (presenter.checkResult(response)) {
            // This is the same result path as PlanDetailReloadCallback, so onPlanLoaded cannot
            // tell whether the GET or the POST request produced the data.
            presenter.plan = response.getData();
            presenter.onPlanLoaded(presenter.plan);
        } else {
            // A server rejection reuses the error path with ret and msg and no Throwable.
            onError(response.getRet(), response.getMsg(), null);
        }
    }

    @Override
    protected final void onError(int code, String message, Throwable e) {
        if (presenter.activity != null) {
            presenter.activity.showToast(message);
        } else if (presenter.host != null) {
            presenter.host.showToast(message);
        }
    }

    @Override
    public final void handleCancel() {
        // Keyed by this callback's own GET request.
        if (presenter.activity != null) {
            presenter.activity.showLoadingDialog(task);
        } else if (presenter.host != null) {
            presenter.host.showLoading(task);
        }
    }

    @Override
    public final void handleFinish() {
        if (presenter.activity != null) {
            presenter.activity.unbindLoading(task);
        } else if (presenter.host != null) {
            presenter.host.detachRequest(task);
        }
    }
}
