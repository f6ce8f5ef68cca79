/*
 * On pull to refresh, puts the current user id and session id on the fragment's presenter as
 * request parameters, then reloads it.
 */
package unnamed;

final class MsgRefreshListener implements OnRefreshListener {
	final MsgFragment owner;

	MsgRefreshListener(MsgFragment msgFragment) {
		this.owner = msgFragment;
	}

	@Override
	public final void onRefresh() {
		RemindPresenter presenter = this.owner.dataTask;
		String[] params = {UserInfo.getInstance().getUserid(), UserInfo.getInstance().getSessionid()};
		if (params.length >= 2) {
			presenter.putParam("userid", params[0]);
			presenter.putParam("sessionid", params[1]);
		}
		this.owner.dataTask.reload(false);
	}
}
