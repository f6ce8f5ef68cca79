/*
 * Fills the account header from the user info reply. When handleResponse accepts it, the view
 * shows real name and mobile joined by a space, tradePwView changes text when needtradepassword is
 * 1, and prmobile is stored in AppState. Errors show a toast, and handleFinish detaches
 * userInfoRequest.
 */
package unnamed;

final class UserInfoCallback extends StringResponseHandler {

	final AccountFragment owner;
	
	UserInfoCallback(AccountFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleCancel() {
		owner.showLoading(owner.userInfoRequest);
	}

	@Override
	protected void onSuccess(String responseStr) {
		AccountInfoResponse response = JsonUtils.fromJson(responseStr, AccountInfoResponse.class);
		if(owner.handleResponse(response)){
			owner.userInfoView.setText(new StringBuilder().append(response.getData().getRealName()).append(" ").append(response.getData().getMobile()).toString());
			// Any other value leaves tradePwView with its layout text.
			if(response.getData().getNeedtradepassword() == 1){
				owner.tradePwView.setText("设置");
			}
			AppState.prMobile = response.getData().getPrmobile();
		}
	}

	@Override
	protected void onError(int errorCode, String errorMsg) {
		owner.app.showToast(errorMsg);
	}

	@Override
	public void handleFinish() {
		owner.detachRequest(owner.userInfoRequest);
	}
}
