/*
 * Handles the reply to the reset submission. A ret of 0 shows a ChangedPassDialog whose
 * ResultDialogListener calls the fragment's goBack on confirm. Any nonzero ret, and any network
 * error, only shows the message as a toast. handleFinish detaches modifyRequest.
 */
package unnamed;

final class ModifyPasswordCallback extends StringResponseHandler {

    final ForgetPassFragment owner;
    
    ModifyPasswordCallback(ForgetPassFragment owner){
        this.owner = owner;
    }
    
    @Override
    public void handleCancel() {
        owner.showLoading(owner.modifyRequest);
    }

    @Override
    protected void onSuccess(String responseStr) {
        IdNumberResponse response = JsonUtils.fromJson(responseStr, IdNumberResponse.class);
        if (response.getRet() == 0) {
        	ChangedPassDialog dialog = new ChangedPassDialog(owner.getActivity(), "设置成功，请使用新密码登陆");
        	dialog.setListener(new ResultDialogListener(this));
        	dialog.show();
        }else if(response.getRet() > 0){
            owner.app.showToast(response.getMsg());
        }else if(response.getRet() < 0){
            owner.app.showToast(response.getMsg());
        }

    }

    @Override
    protected void onError(int errorCode, String errorMsg) {
        owner.app.showToast(errorMsg);
    }

    @Override
    public void handleFinish() {
        owner.detachRequest(owner.modifyRequest);
    }

}
